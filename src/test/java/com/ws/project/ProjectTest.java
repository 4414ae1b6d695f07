/*
 * Tests reading, writing and copying a project XML file kept in a temporary folder. PROJECT holds
 * two agents, the first with every optional child, and a driver with an argument, nested profiles
 * and an initiative. assertAgentsAndProfiles checks all of these, so the same checks apply to the
 * file as read, to a copy saved by write, and to a copy made by main. Further tests check that
 * write releases its file descriptor, that a project with no profiles saves and reloads with an
 * empty profile list, and that two malformed inputs raise IllegalArgumentException.
 */
package com.ws.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.management.UnixOperatingSystemMXBean;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;

import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProjectTest
{
    private static final String PROJECT =
        "<WSIPROJECT VERSION=\"1.0.0\"><AGENTS>"
        + "<AGENT PROTOCOL=\"CIM-XML\" URL=\"http://localhost:5988\" ACTIVE=\"false\">"
        + "<DESCRIPTION>lab</DESCRIPTION>"
        + "<AUTHENTICATION PRINCIPAL=\"admin\" CREDENTIAL=\"secret\"/>"
        + "<PROXY SERVER=\"proxy\" PORT=\"8080\"/>"
        + "<MUTUAL KEYSTORE_FILE=\"k.jks\" KEYSTORE_PASSWORD=\"pw\" TRUSTSTORE_FILE=\"t.jks\"/></AGENT>"
        + "<AGENT PROTOCOL=\"WS-Management\" URL=\"https://localhost:5986\"/></AGENTS>"
        + "<WAVE><DRIVER NAME=\"Main\"><ARGUMENT NAME=\"depth\" VALUE=\"2\"/>"
        + "<PROFILES><PROFILE ORG=\"DMTF\" NAME=\"Base Server\" VERSION=\"1.0\">"
        + "<PROFILE ORG=\"DMTF\" NAME=\"Fan\" VERSION=\"1.1\"/></PROFILE></PROFILES>"
        + "<INITIATIVE ORG=\"DMTF\" NAME=\"DASH\" VERSION=\"1.1\"/></DRIVER></WAVE></WSIPROJECT>";

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so files never carry
     * over from one test to the next.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    /**
     * Writes the text to a new temporary file and returns its path, which is the form the Project
     * constructor takes.
     */
    private String file(String content) throws Exception
    {
        File f = mFolder.newFile();
        Files.writeString(f.toPath(), content);
        return f.getPath();
    }

    /** Checks what both the original file and its saved copy hold, arguments and initiatives too. */
    private static void assertAgentsAndProfiles(Project project)
    {
        assertEquals(2, project.getAgentList().size());
        WBEMAgentConnectionInformation agent = project.getAgentList().get(0);
        assertEquals("CIM-XML", agent.getProtocol());
        assertEquals("http://localhost:5988", agent.getHost());
        assertFalse(agent.isActive());
        assertEquals("lab", agent.getDescription());
        // The user name and password are read back from the agent's Subject, as a UserPrincipal
        // and a PasswordCredential. So the AUTHENTICATION element must be stored there.
        assertEquals("admin", agent.getSubject().getPrincipals(UserPrincipal.class).iterator().next().getName());
        PasswordCredential credential = agent.getSubject().getPrivateCredentials(PasswordCredential.class).iterator().next();
        assertEquals("secret", new String(credential.getUserPassword()));
        assertEquals("proxy", agent.getProxyHost());
        // The PORT attribute is parsed into an int.
        assertEquals(8080, agent.getProxyPort());
        assertEquals("k.jks", agent.getKeystoreFile());
        assertEquals("pw", agent.getKeystorePassword());
        assertEquals("t.jks", agent.getTruststoreFile());
        assertTrue(project.getAgentList().get(1).isActive());

        assertEquals("Main", project.getDrivers().get(0).getName());
        ProfileEntry profile = project.getProfilesList().get(0);
        assertEquals("Base Server", profile.getAutonomousReference().getName());
        assertEquals("DMTF", profile.getAutonomousReference().getOrganization());
        // "1.1" is the version of the nested Fan profile, which tells it apart from Base Server's
        // "1.0".
        assertEquals("1.1", profile.getComponentProfiles().get(0).getVersion());
        NamedArgument argument = project.getDrivers().get(0).getArguments().get(0);
        assertEquals("depth", argument.getName());
        assertEquals("2", argument.getValue());
        assertEquals("DASH", project.getInitiativeList().get(0).getName());
        assertEquals("1.1", project.getInitiativeList().get(0).getVersion());
    }

    @Test
    public void readsProjectFile() throws Exception
    {
        Project project = new Project(file(PROJECT));
        assertEquals("1.0.0", project.getVersion());
        assertAgentsAndProfiles(project);
    }

    @Test
    public void savesAndReadsBack() throws Exception
    {
        String copy = mFolder.newFile().getPath();
        new Project(file(PROJECT)).write(copy);
        assertAgentsAndProfiles(new Project(copy));

        String plain = file("<WSIPROJECT VERSION=\"1.0.0\">"
            + "<AGENTS><AGENT PROTOCOL=\"CIM-XML\" URL=\"http://localhost:5988\"/></AGENTS>"
            + "<WAVE><DRIVER NAME=\"OnlyDriver\"><ARGUMENT NAME=\"x\" VALUE=\"1\"/></DRIVER></WAVE></WSIPROJECT>");
        // The cast needs a Unix JVM that exposes com.sun.management. The descriptor count taken
        // before write must equal the one taken after, or the file was left open.
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long open = os.getOpenFileDescriptorCount();
        new Project(plain).write(copy);
        assertEquals("write closes its file", open, os.getOpenFileDescriptorCount());
        Project saved = new Project(copy);
        assertEquals("OnlyDriver", saved.getDrivers().get(0).getName());
        // plain has no PROFILES element, so the reloaded profile list must be empty, not null.
        // Calling isEmpty on null would throw.
        assertTrue(saved.getProfilesList().isEmpty());
    }

    @Test
    public void mainCopiesProjectFile() throws Exception
    {
        String copy = mFolder.newFile().getPath();
        // main takes the source path first and the destination path second.
        Project.main(new String[] { file(PROJECT), copy });
        assertAgentsAndProfiles(new Project(copy));
    }

    @Test(expected = IllegalArgumentException.class)
    public void driverWithoutNameFails() throws Exception
    {
        // A DRIVER element without a NAME attribute is rejected while the file is being read.
        new Project(file("<WSIPROJECT><WAVE><DRIVER/></WAVE></WSIPROJECT>"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void saveWithoutAgentFails() throws Exception
    {
        // A project with no agents can still be read, but write refuses to save it.
        new Project(file("<WSIPROJECT VERSION=\"1.0.0\"/>")).write(mFolder.newFile().getPath());
    }
}
