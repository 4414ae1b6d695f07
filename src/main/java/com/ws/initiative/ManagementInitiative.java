package com.ws.initiative;

import com.ws.project.ProfileEntry;

/**
 * This class represents the requirements for a management Initiative.
 */
public class ManagementInitiative 
{
    /**
     * Create an instance of a ManagementInitiative.
     *  
     * @param organization - the name of the organization.
     * @param name - the name of the initiative.
     * @param version - the version identification.
     * @param protocols - a list of the protocol requirements.
     * @param profiles - a list of the DMTF Management Profile requirements. 
     */
    public ManagementInitiative(String organization, String name, String version, ProtocolRequirement[] protocols, ProfileEntry[] profiles)
    {
        mOrg = organization;
        mName = name;
        mVersion = version;
        mProtocols = protocols;
        mProfiles = profiles;
    }
    
    /**
     * The list of DMTF Management Profiles required by this initiative.
     * 
     * @return an array of Profile requirements.
     */
    public ProfileEntry[] getProfiles()
    {
        return mProfiles;
    }
    
    /**
     * The list of protocol requirements for the initiative.
     * 
     * @return an array of Protocol Requirements.
     */
    public ProtocolRequirement[] getProtocols()
    {
        return mProtocols;
    }
    
    /**
     * Read a Initiative Exchange Format resource and return a populated Management Initiative object.
     * 
     * @param ixfFilename -- the class path resource name of the input file. 
     * @throws Exception -- if an unexpected error is encountered.
     */
    public static ManagementInitiative readIXF(String ixfFilename) throws Exception
    {
        IXFReader reader = new IXFReader(ixfFilename);
        return reader.read();
    }
    
    /** @return the initiative name. */
    public String getName()
    {
        return mName;
    }
    
    /** @return the organization name. */
    public String getOrganization()
    {
        return mOrg;
    }
    
    /** @return the version identification. */
    public String getVersion()
    {
        return mVersion;
    }
   
    private final ProfileEntry[] mProfiles;
    private final ProtocolRequirement[] mProtocols;
    private final String mVersion;
    private final String mOrg;
    private final String mName;
}
