/*
 * Adds the profile criterion read from an initiative's CRITERIA attribute to a specification
 * reference; the criterion is fixed at construction and may be null.
 */
package com.ws.initiative;

import com.ws.dmtf.profile.ProfileCriterion;
import com.ws.dmtf.profile.SpecificationReference;
import com.ws.dmtf.profile.SpecificationStatus;

/**
 * Specialization of the specification reference including the profile criterion.
 *
 */
public class InitiativeSpecificationReference extends SpecificationReference
{

    private static final long serialVersionUID = 8234329293989994963L;
    private final ProfileCriterion mCriteria;
    
    public InitiativeSpecificationReference(String name, 
                                            String org, 
                                            int    scType,
                                            String version,
                                            String interopNote,
                                            String registry, 
                                            String address, 
                                            SpecificationStatus autonomousProfile,
                                            ProfileCriterion criterion)
    {
        // All arguments except criterion go unchanged to SpecificationReference; IXFReader passes
        // -1 for scType and null for the interop note, registry, address and status.
        super(name, org, scType, version, interopNote, registry, address, autonomousProfile);
        mCriteria = criterion;
    }
    
    public ProfileCriterion getCriteria()
    {
        return mCriteria;
    }
}
