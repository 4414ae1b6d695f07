/*
 * Holds a project's WBEM agent connections, drivers, profile entries and initiative entries,
 * loading them from an XML file and writing them back. The public constructor creates empty lists
 * and then calls read, which parses the file and hands this object to ProjectScanner to fill.
 * write rebuilds the whole document from the current lists under a WSIPROJECT root and needs at
 * least one agent. main chains the two to copy a project file from one path to another.
 */
package com.ws.project;

import com.ws.dmtf.profile.SpecificationReference;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Set;

import javax.wbem.client.PasswordCredential;
import javax.wbem.client.UserPrincipal;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class Project 
{
    /**
     * Leaves every list and the version null; a subclass or the setters must supply them before
     * write, which needs agents and a non-null driver list.
     */
    protected Project()
    {
        mFileName = null;
    }

    public Project(String filename) throws Exception 
    {
        // The lists exist before read runs, so the scanner starts with empty lists rather than
        // null ones.
        mAgents = new ArrayList<WBEMAgentConnectionInformation>();
        mDrivers = new ArrayList<DriverEntry>();
        mProfiles = new ArrayList<ProfileEntry>();
        mInitiatives = new ArrayList<InitiativeEntry>();
        this.mFileName = filename;
        read(mFileName);
    }
    
    public void addAgent(WBEMAgentConnectionInformation agentConnection)
    {
        // Null arguments are dropped rather than added.
        if (null != agentConnection)
        {
            mAgents.add(agentConnection);
        }
    }
    
    public void addDriver(DriverEntry driverEntry)
    {
        if (null != driverEntry)
        {
            mDrivers.add(driverEntry);
        }
    }
    
    /**
     * Returns the live list, so changes made through it are what write later saves.
     */
    public ArrayList<WBEMAgentConnectionInformation> getAgentList()
    {
        return mAgents;
    }
    
    public ArrayList<DriverEntry> getDrivers()
    {
        return mDrivers;
    }

    /**
     * @return the Profile list
     */
    public ArrayList<ProfileEntry> getProfilesList()
    {
        return mProfiles;
    }

    /**
     * @return the Initiative list
     */
    public ArrayList<InitiativeEntry> getInitiativeList()
    {
        return mInitiatives;
    }

    /**
     * Returns whatever was last set through setVersion, or null if nothing has set it.
     */
    public String getVersion()
    {
        return mVersion;
    }
    
    public void read(String name) throws Exception
    {        
        // Turning off external general and parameter entities stops the parser from fetching
        // outside content that the file refers to.
        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder builder = builderFactory.newDocumentBuilder();
        
        // The name is passed as a system identifier, so it is resolved like a URI.
        Document document = builder.parse(new InputSource(name));
        
        new ProjectScanner(document).visitDocument(this);
    }
    
    public void write(String name) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        DocumentBuilder builder = factory.newDocumentBuilder();

        Document document = builder.newDocument();

        // The version attribute is always written as 1.0.0 and is not taken from mVersion.
        Element doc = document.createElement("WSIPROJECT");
        doc.setAttribute("VERSION", "1.0.0");
        document.appendChild(doc);
        // Checked after the root is built but before any file is opened, so an empty agent list
        // leaves the target file untouched.
        if (null == mAgents || mAgents.isEmpty())
        {
            throw new IllegalArgumentException("Must have at least one agent defined.");
        }
        Element eltAgents = document.createElement("AGENTS");
        doc.appendChild(eltAgents);
        for (WBEMAgentConnectionInformation agentEntry : mAgents)
        {
            Element eltAgent = document.createElement("AGENT");
            // Attribute values come straight from the agent's getters, and URL takes the host
            // string.
            eltAgent.setAttribute("PROTOCOL", agentEntry.getProtocol());
            eltAgent.setAttribute("URL", agentEntry.getHost());
            eltAgent.setAttribute("ACTIVE", Boolean.toString(agentEntry.isActive()));
            Element eltDescription = document.createElement("DESCRIPTION");
            eltDescription.setTextContent(agentEntry.getDescription());
            eltAgent.appendChild(eltDescription);
            Element eltAuthentication = document.createElement("AUTHENTICATION");
            // Only the first principal and the first password credential are written; when there
            // are several, which one comes first follows the set's iteration order.
            Set<UserPrincipal> principals = agentEntry.getSubject().getPrincipals(UserPrincipal.class);
            if (! principals.isEmpty())
            {
                eltAuthentication.setAttribute("PRINCIPAL", principals.iterator().next().getName());
            }
            Set<PasswordCredential> credentials = agentEntry.getSubject().getPrivateCredentials(PasswordCredential.class);
            if (!credentials.isEmpty())
            {
                PasswordCredential creds = credentials.iterator().next();
                // The password is written into the attribute as plain text.
                eltAuthentication.setAttribute("CREDENTIAL", new String(creds.getUserPassword()));
            }
            eltAgent.appendChild(eltAuthentication);
            Element eltProxy = document.createElement("PROXY");
            // Missing values become empty attributes: a null host writes SERVER="", and port 0
            // writes PORT="" while 8080 writes PORT="8080".
            eltProxy.setAttribute("SERVER", null == agentEntry.getProxyHost() ? "" : agentEntry.getProxyHost());
            eltProxy.setAttribute("PORT", 0 == agentEntry.getProxyPort() ? "" : Integer.toString(agentEntry.getProxyPort()));
            eltAgent.appendChild(eltProxy);
            Element eltSOCKS = document.createElement("SOCKS");
            eltSOCKS.setAttribute("SERVER", null == agentEntry.getSOCKSHost() ? "" : agentEntry.getSOCKSHost());
            eltSOCKS.setAttribute("PORT", 0 == agentEntry.getSOCKSPort() ? "" : Integer.toString(agentEntry.getSOCKSPort()));
            eltAgent.appendChild(eltSOCKS);
            Element eltMutual = document.createElement("MUTUAL");
            eltMutual.setAttribute("KEYSTORE_FILE", agentEntry.getKeystoreFile());
            eltMutual.setAttribute("KEYSTORE_PASSWORD", agentEntry.getKeystorePassword());
            eltMutual.setAttribute("TRUSTSTORE_FILE", agentEntry.getTruststoreFile());
            eltAgent.appendChild(eltMutual);
            eltAgents.appendChild(eltAgent);
        }    

        // No WAVE element is written without drivers, and profiles and initiatives are then not
        // saved at all. Each driver gets the full profile and initiative lists, so two drivers and
        // three profiles write six autonomous PROFILE elements.
        if (! mDrivers.isEmpty())
        {
            Element eltWAVE = document.createElement("WAVE");
            for (DriverEntry driverEntry : mDrivers)
            {
                Element eltDriver = document.createElement("DRIVER");
                eltDriver.setAttribute("NAME", driverEntry.getName());
                // Each argument becomes an ARGUMENT child, in list order.
                for (NamedArgument argument : driverEntry.getArguments())
                {
                    Element eltArgument = document.createElement("ARGUMENT");
                    eltArgument.setAttribute("NAME", argument.getName());
                    eltArgument.setAttribute("VALUE", argument.getValue());
                    eltDriver.appendChild(eltArgument);
                }
                if (! mProfiles.isEmpty())
                {
                    Element eltProfile = document.createElement("PROFILES");
                    for (ProfileEntry profileEntry : mProfiles)
                    {
                        // Only the name, organization and version are written for each profile;
                        // component profiles nest inside their autonomous profile as PROFILE
                        // children, and criteria are not written.
                        SpecificationReference profile = profileEntry.getAutonomousReference();
                        Element eltAProfile = document.createElement("PROFILE");
                        eltAProfile.setAttribute("NAME", profile.getName());
                        eltAProfile.setAttribute("ORG", profile.getOrganization());
                        eltAProfile.setAttribute("VERSION", profile.getVersion());
                        for (SpecificationReference comp : profileEntry.getComponentProfiles())
                        {
                            Element eltCompProfile = document.createElement("PROFILE");
                            eltCompProfile.setAttribute("NAME", comp.getName());
                            eltCompProfile.setAttribute("ORG", comp.getOrganization());
                            eltCompProfile.setAttribute("VERSION", comp.getVersion());
                            eltAProfile.appendChild(eltCompProfile);
                        }
                        eltProfile.appendChild(eltAProfile);
                    }
                    eltDriver.appendChild(eltProfile);
                }               
                // Initiatives follow the profiles inside each driver, each as an empty INITIATIVE
                // element.
                for (InitiativeEntry initiative : mInitiatives)
                {
                    Element eltInitiative = document.createElement("INITIATIVE");
                    eltInitiative.setAttribute("NAME", initiative.getName());
                    eltInitiative.setAttribute("ORG", initiative.getOrganization());
                    eltInitiative.setAttribute("VERSION", initiative.getVersion());
                    eltDriver.appendChild(eltInitiative);
                }
                eltWAVE.appendChild(eltDriver);
            }           
            doc.appendChild(eltWAVE);
        }
        
        // Indents the output with four spaces per level through the indent-amount property.
        TransformerFactory tFactory = TransformerFactory.newInstance();
        Transformer transformer = tFactory.newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
        DOMSource source = new DOMSource(document);
        // The file is opened only after the document is complete, and is overwritten if it exists.
        try (FileOutputStream out = new FileOutputStream(name))
        {
            StreamResult result = new StreamResult(out);
            transformer.transform(source, result);
        }
    }
    
    /**
     * @param agents the agents to set
     */
    public void setAgents(ArrayList<WBEMAgentConnectionInformation> agents)
    {
        // Replaces the list by reference, so later changes to the caller's list show in this
        // project.
        this.mAgents = agents;
    }
    
    /**
     * @param references the references to set
     */
    public void setInitiatives(ArrayList<InitiativeEntry> references)
    {
        this.mInitiatives = references;
    }

    /**
     * @param references the references to set
     */
    public void setProfiles(ArrayList<ProfileEntry> references)
    {
        this.mProfiles = references;
    }


    public void setVersion(String version)
    {
        this.mVersion = version;
    }
    /**
    * 
    * @param args the project file to read, then the file to write it to
    * @throws Exception 
    */
    public static void main(String[] args) throws Exception 
    {
        // Expects the source file as the first argument and the target as the second; with fewer
        // arguments it throws ArrayIndexOutOfBoundsException.
        Project project = new Project(args[0]);
        project.write(args[1]);
    }
    
   /**
    * The version string for the project file.
    */
   private String mVersion;

   /** 
    * The list of agents for this project.
    */
   private ArrayList<WBEMAgentConnectionInformation> mAgents;
   
   /**
    * The list of management profiles.
    */
   private ArrayList<ProfileEntry> mProfiles;
   
   /**
    * The list of management initiative profiles.
    */
   private ArrayList<InitiativeEntry> mInitiatives;
   
   /**
    * The list of configured Autonomous Management Profile Drivers.
    */
   private ArrayList<DriverEntry> mDrivers;
   
   /**
    * This is the project file name. 
    */
   private final String mFileName;
}
