package com.ws.project;

/**
 * A named argument passed to a driver.
 */
public class NamedArgument
{
    /**
     * @param name - the argument name, or null.
     * @param value - the argument value, or null.
     */
    public NamedArgument(String name, String value)
    {
        mName = name;
        mValue = value;
    }

    /** @return the argument name. */
    public String getName()
    {
        return mName;
    }

    /** @return the argument value. */
    public String getValue()
    {
        return mValue;
    }

    private final String mName;
    private final String mValue;
}
