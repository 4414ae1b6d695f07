/*
 * Pairs an autonomous profile reference with a growing list of its component profile references.
 */
package com.ws.project;

import com.ws.dmtf.profile.SpecificationReference;

import java.util.ArrayList;

public class ProfileEntry 
{
    private ProfileEntry()
    {
        // The list is created here and the public constructor chains to this one, so
        // getComponentProfiles never returns null; it returns the live list.
        mComponentList = new ArrayList<SpecificationReference>();
    }

    public ProfileEntry(SpecificationReference profile)
    {
        this();
        mAutonomousProfile = profile;
    }
    
    public void addComponentProfile(SpecificationReference profile)
    {
        mComponentList.add(profile);
    }
    
    public SpecificationReference getAutonomousReference()
    {
        return mAutonomousProfile;
    }
    
    public ArrayList<SpecificationReference> getComponentProfiles()
    {
        return mComponentList;
    }
    
    private SpecificationReference mAutonomousProfile;
    private ArrayList<SpecificationReference> mComponentList;
}
