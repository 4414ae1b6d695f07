/*
 * Names a driver together with its named arguments, which Project writes as DRIVER elements.
 */
package com.ws.project;

import java.util.ArrayList;

public class DriverEntry 
{
    public DriverEntry(String name, ArrayList<NamedArgument> arglist)
    {
        // Rejects null and empty names; the argument list is stored as passed.
        if (null == name || 1 > name.length())
        {
            throw new IllegalArgumentException("name must not be null or empty");
        }
        mName = name;
        mArguments = arglist;
    }
    
    public String getName()
    {
        return mName;
    }
    
    public ArrayList<NamedArgument> getArguments()
    {
        return mArguments;
    }
    
    private final String mName;
    private final ArrayList<NamedArgument> mArguments;
}
