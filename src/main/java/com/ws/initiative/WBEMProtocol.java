package com.ws.initiative;

/**
 * Maps WBEM protocols to their display names.
 */
public enum WBEMProtocol
{
    CIMXML("CIM-XML"), WSManagement("WS-Management"), CIMRS("CIM-RS");
    private WBEMProtocol (String protocol)
    {
        mName = protocol;
    }
    
    public String getName()
    {
        return mName;
    }
    
    /**
     * Matches the display name exactly and case-sensitively, so "WS-Management" gives WSManagement
     * while "WSManagement" gives null; a null argument throws NullPointerException.
     */
    public static WBEMProtocol getProtocol(String protocolName)
    {
        
        for (WBEMProtocol p : WBEMProtocol.values())
        {
            if (protocolName.equals(p.mName))
            {
                return p;
            }
        }
        return null;
    }
    
    private final String mName;
}
