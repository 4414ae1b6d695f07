/*
 * Reference to an initiative in a project, built only within this package, with scType 0 and only
 * a name, organization and version.
 */
package com.ws.project;

import com.ws.dmtf.profile.SpecificationReference;

public class InitiativeEntry extends SpecificationReference
{

    private static final long serialVersionUID = 8858722196776753385L;
    
    InitiativeEntry(String name, String organization, String version)
    {
        super(name, organization, 0, version, null, null, null, null);
    }
}
