/*
 * Checks reading an initiative description from a class-path resource: its organization, name and
 * version, its protocol requirements in file order with scheme, port and criterion, and its
 * profile references with their criteria. It also checks that a resource that cannot be found
 * raises IllegalArgumentException, and that a protocol lookup by an unknown name gives null.
 */
package com.ws.initiative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ws.dmtf.profile.ProfileCriterion;
import com.ws.project.ProfileEntry;

import org.junit.Test;

public class ManagementInitiativeTest
{
    @Test
    public void readsIXFFromClassPath() throws Exception
    {
        ManagementInitiative initiative = ManagementInitiative.readIXF("/dash.ixf");
        assertEquals("DMTF", initiative.getOrganization());
        assertEquals("DASH", initiative.getName());
        assertEquals("1.1", initiative.getVersion());

        ProtocolRequirement[] protocols = initiative.getProtocols();
        // The three protocols come back in the order the resource lists them. Ports are compared
        // as strings such as "623", not as numbers.
        assertEquals(3, protocols.length);
        assertEquals("WS-Management", protocols[0].getName());
        assertEquals("http", protocols[0].getScheme());
        assertEquals("623", protocols[0].getPort());
        assertEquals(ProfileCriterion.MANDATORY, protocols[0].getCriteria());
        assertEquals("664", protocols[1].getPort());
        assertEquals(ProfileCriterion.OPTIONAL, protocols[1].getCriteria());
        assertEquals("CIM-XML", protocols[2].getName());

        ProfileEntry profile = initiative.getProfiles()[0];
        // The cast only works if readIXF builds InitiativeSpecificationReference objects rather
        // than plain SpecificationReference ones, because only the former carries a criterion.
        // Otherwise the test fails with a ClassCastException.
        InitiativeSpecificationReference base = (InitiativeSpecificationReference) profile.getAutonomousReference();
        assertEquals("Base Desktop and Mobile", base.getName());
        assertEquals(ProfileCriterion.MANDATORY, base.getCriteria());
        // A component profile keeps its own criterion, CONDITIONAL here, separate from the
        // autonomous profile's MANDATORY.
        InitiativeSpecificationReference power = (InitiativeSpecificationReference) profile.getComponentProfiles().get(0);
        assertEquals("Power State Management", power.getName());
        assertEquals(ProfileCriterion.CONDITIONAL, power.getCriteria());
    }

    @Test(expected = IllegalArgumentException.class)
    public void missingIXFResourceFails() throws Exception
    {
        ManagementInitiative.readIXF("/absent.ixf");
    }

    @Test
    public void looksProtocolUpByName()
    {
        assertEquals(WBEMProtocol.WSManagement, WBEMProtocol.getProtocol("WS-Management"));
        // A name that matches no WBEMProtocol constant gives null rather than an exception.
        assertNull(WBEMProtocol.getProtocol("SNMP"));
    }
}
