package com.ws.dmtf.profile;

/**
 * The status of a referenced specification.
 */
public enum SpecificationStatus
{
}
