package com.ws.dmtf.profile;

/**
 * The DMTF requirement level of a profile or protocol.
 */
public enum ProfileCriterion
{
    MANDATORY, OPTIONAL, CONDITIONAL
}
