package com.ws.dmtf.profile;

import java.io.Serializable;

/**
 * A reference to a DMTF specification, such as a management profile, by name, organization and
 * version.
 */
public class SpecificationReference implements Serializable
{
    private static final long serialVersionUID = 4611934782351046279L;

    /**
     * Create a reference to a specification.
     *
     * @param name - the name of the specification.
     * @param org - the organization that owns it.
     * @param scType - the specification type code.
     * @param version - the version identification.
     * @param interopNote - an interoperability note.
     * @param registry - the registry name.
     * @param address - the address of the specification.
     * @param autonomousProfile - the status of the specification.
     */
    public SpecificationReference(String name,
                                  String org,
                                  int    scType,
                                  String version,
                                  String interopNote,
                                  String registry,
                                  String address,
                                  SpecificationStatus autonomousProfile)
    {
        mName = name;
        mOrganization = org;
        mType = scType;
        mVersion = version;
        mInteropNote = interopNote;
        mRegistry = registry;
        mAddress = address;
        mStatus = autonomousProfile;
    }

    /** @return the specification name. */
    public String getName()
    {
        return mName;
    }

    /** @return the organization name. */
    public String getOrganization()
    {
        return mOrganization;
    }

    /** @return the version identification. */
    public String getVersion()
    {
        return mVersion;
    }

    private final String mName;
    private final String mOrganization;
    private final int mType;
    private final String mVersion;
    private final String mInteropNote;
    private final String mRegistry;
    private final String mAddress;
    private final SpecificationStatus mStatus;
}
