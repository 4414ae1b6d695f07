/*
 * Immutable record of one protocol requirement of an initiative: organization, name, version,
 * optional scheme and port, and criterion, any of which may be null.
 */
package com.ws.initiative;

import com.ws.dmtf.profile.ProfileCriterion;

public class ProtocolRequirement 
{ 
    /**
     * Package-private, so only code in this package builds requirements; the version is stored as
     * the minimum version and returned by getVersion.
     */
    ProtocolRequirement(String organization,
            String name, 
            String version,
            String scheme,
            String port,
            ProfileCriterion criteria)
    {
        mOrganization = organization;
        mName = name;
        mMinVersion = version;
        mCriteria = criteria;
        mScheme = scheme;
        mPort = port;
    }
    
    public ProfileCriterion getCriteria()
    {
        return mCriteria;
    }
    
    public String getPort()
    {
        return mPort;
    }
    
    public String getName()
    {
        return mName;
    }
    
    public String getOrganization()
    {
        return mOrganization;
    }
    
    public String getScheme()
    {
        return mScheme;
    }
    
    public String getVersion()
    {
        return mMinVersion;
    }
    
    private final ProfileCriterion mCriteria;
    private final String mMinVersion;
    private final String mName;
    private final String mOrganization;
    private final String mPort;
    private final String mScheme;
}
