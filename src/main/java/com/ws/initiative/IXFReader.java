/*
 * Reads an XML initiative description from a class path resource and builds a ManagementInitiative
 * from it. read parses the resource, then hands the DOM to a second, private instance whose
 * visitDocument checks for an IXF root and walks the tree. The root's PROTOCOL children become
 * ProtocolRequirement lists through visitElement_Protocol and visitElement_Entry. Its PROFILE
 * children become ProfileEntry objects through visitElement_AutonomousPROFILE and
 * visitElement_PROFILE. Each visitor reads its own attributes first, then its child elements, and
 * returns plain values, so the only shared state is the document held by the visiting instance.
 */
package com.ws.initiative;

import com.ws.dmtf.profile.ProfileCriterion;
import com.ws.project.ProfileEntry;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Package-private, so code outside the package reaches it through ManagementInitiative.readIXF.
 */
class IXFReader
{
    /**
     * Used only by read after parsing; in this instance the filename field stays null.
     */
    private IXFReader(Document document)
    {
        this.document = document;
    }
    
    /**
     * Keeps only the resource name; nothing is parsed until read is called, and document stays
     * null in this instance.
     */
    public IXFReader(String filename)
    {
        this.filename = filename;
    }

    /**
     * Returns null rather than throwing when the root element is missing or its tag is not exactly
     * IXF; the comparison is case-sensitive, so a root named ixf is rejected.
     */
    private ManagementInitiative visitDocument()
    {
        Element eltIXF;
        if (((eltIXF = document.getDocumentElement()) == null) || !eltIXF.getTagName().equals(IXF))
        {
            return null;
        }
        return visitElement_IXF(eltIXF);  
    }

    /**
     * Each ENTRY child yields one requirement that repeats this element's ORG, NAME and VERSION
     * and adds its own scheme and port. A PROTOCOL with no ENTRY children still yields one
     * requirement, with null scheme and port. For example, a PROTOCOL holding two ENTRY elements
     * produces a list of two.
     */
    private ArrayList<ProtocolRequirement> visitElement_Protocol(Element eltProtocol)
    {
        String org= null;
        String version = null;
        String name = null;
        ArrayList<ProtocolRequirement> protocols = new ArrayList<ProtocolRequirement>();

        // Stays null when the element has no CRITERIA attribute, and entries then inherit null
        // unless they set their own.
        ProfileCriterion requirement = null;

        NamedNodeMap nnm = eltProtocol.getAttributes();
        for (int i = 0; i < nnm.getLength(); i++)
        {
            Attr attr = (Attr) nnm.item(i);
            if (attr.getName().equals(VERSION))
            {
                version = attr.getValue();
            }
            if (attr.getName().equals(ORG))
            {
                org = attr.getValue();
            }
            if (attr.getName().equals(NAME))
            {
                name = attr.getValue();
            }
            if (attr.getName().equals("CRITERIA"))
            {
                // Uppercasing makes the lookup case-insensitive; a value that matches no
                // ProfileCriterion constant makes valueOf throw IllegalArgumentException, which
                // ends the whole read.
                requirement = ProfileCriterion.valueOf(attr.getValue().toUpperCase());
            }
        }
        NodeList nl = eltProtocol.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++)
        {
            Node nd = nl.item(i);
            switch (nd.getNodeType())
            {
                case Node.ELEMENT_NODE:
                    Element elm = (Element) nd;
                    // Other child elements, text and comments are ignored.
                    if (elm.getTagName().equals("ENTRY"))
                    {
                        ProtocolRequirement pr = visitElement_Entry(elm, org, name, version, requirement);
                        protocols.add(pr);
                    }
                    break;
            }
        }
        if (protocols.isEmpty())
        {
           protocols.add(new ProtocolRequirement(org, name, version, null, null, requirement));
        }
        return protocols;
    }


    /**
     * Builds one requirement from an ENTRY element, taking organization, name and version from the
     * enclosing PROTOCOL.
     */
    private ProtocolRequirement visitElement_Entry(Element eltEntry, 
            String ProtoOrg, String ProtoName, String ProtoVer, ProfileCriterion ProtoRequirement)
    {
        String scheme = null;
        String port = null;

        // Starts from the protocol's criterion, so an ENTRY without CRITERIA inherits it and one
        // with CRITERIA overrides it.
        ProfileCriterion requirement = ProtoRequirement;

        NamedNodeMap nnm = eltEntry.getAttributes();
        for (int i = 0; i < nnm.getLength(); i++)
        {
            Attr attr = (Attr) nnm.item(i);
            if (attr.getName().equals("SCHEME"))
            {
                scheme = attr.getValue();
            }
            if (attr.getName().equals("PORT"))
            {
                // The port is kept as attribute text and is not parsed as a number.
                port = attr.getValue();
            }
            if (attr.getName().equals("CRITERIA"))
            {
                requirement = ProfileCriterion.valueOf(attr.getValue().toUpperCase());
            }
        }
        
        NodeList nl = eltEntry.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++)
        {
            Node nd = nl.item(i);
            switch (nd.getNodeType())
            {
                case Node.ELEMENT_NODE:
                    Element elm = (Element) nd;
                    if (elm.getTagName().equals("ENTRY"))
                    {  
                    }
            }
        }
        return new ProtocolRequirement(ProtoOrg, ProtoName, ProtoVer, scheme, port, requirement);
    }


    /**
     * Takes the initiative's identity from the root attributes, which use ORGANIZATION where
     * PROTOCOL and PROFILE elements use ORG. It then collects requirements from PROTOCOL children
     * and profile entries from PROFILE children in document order.
     */
    private ManagementInitiative visitElement_IXF(Element eltIXF)
    {
        String version = null;
        String organization = null;
        String name = null;
        ArrayList<ProtocolRequirement> prs = new ArrayList<ProtocolRequirement>();
        ArrayList<ProfileEntry> pfs = new ArrayList<ProfileEntry>();
                
        NamedNodeMap nnm = eltIXF.getAttributes();
        for (int i = 0; i < nnm.getLength(); i++)
        {
            Attr attr = (Attr) nnm.item(i);
            if (attr.getName().equals(VERSION))
            {
                version = attr.getValue();
            }
            if (attr.getName().equals(ORGANIZATION))
            {
                organization = attr.getValue();
            }
            if (attr.getName().equals(NAME))
            {
                name = attr.getValue();
            }
        }
        NodeList nl = eltIXF.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++)
        {
            Node nd = nl.item(i);
            switch (nd.getNodeType())
            {
                case Node.ELEMENT_NODE:
                    Element elm = (Element) nd;
                    if (elm.getTagName().equals("PROTOCOL"))
                    {
                        // addAll merges the lists, so requirements from several PROTOCOL elements
                        // end up in one list in document order.
                        prs.addAll(visitElement_Protocol(elm));
                    }
                    
                    if (elm.getTagName().equals("PROFILE"))
                    {
                        pfs.add(visitElement_AutonomousPROFILE(elm));
                    }
                    
                    if (elm.getTagName().equals("DISCOVERY"))
                    {
                    }                
            }
        }
        // The arrays are sized exactly to the lists, so an IXF with no PROTOCOL or PROFILE
        // children gives empty arrays, not null.
        return new ManagementInitiative(
                organization,
                name,
                version,
                prs.toArray(new ProtocolRequirement[prs.size()]),
                pfs.toArray(new ProfileEntry[pfs.size()]));
    }

    /**
     * Builds a ProfileEntry for a top-level PROFILE element: its attributes become the autonomous
     * reference, and each PROFILE child becomes a component profile.
     */
    private ProfileEntry visitElement_AutonomousPROFILE(Element eltProfile)
    {
        String org = null;
        String version = null;
        String name = null;
        
        ProfileCriterion requirement = null;

        NamedNodeMap nnm = eltProfile.getAttributes();
        for (int i = 0; i < nnm.getLength(); i++)
        {
            Attr attr = (Attr) nnm.item(i);
            if (attr.getName().equals(VERSION))
            {
                version = attr.getValue();
            }
            if (attr.getName().equals(ORG))
            {
                org = attr.getValue();
            }
            if (attr.getName().equals(NAME))
            {
                name = attr.getValue();
            }
            if (attr.getName().equals("CRITERIA"))
            {
                if (null != attr.getValue())
                {
                    // Same case-insensitive lookup as for PROTOCOL, with the same
                    // IllegalArgumentException on an unknown value.
                    requirement = ProfileCriterion.valueOf(attr.getValue().toUpperCase());
                }
            }
        }

        // The entry is created before the children are read so that component profiles can be
        // added to it. It passes -1 as scType and leaves the other specification fields null.
        ProfileEntry profile = new ProfileEntry(new InitiativeSpecificationReference(name, org, -1, version, null, null, null, null, requirement));

        NodeList nl = eltProfile.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++)
        {
            Node nd = nl.item(i);
            switch (nd.getNodeType())
            {
                case Node.ELEMENT_NODE:
                    Element elm = (Element) nd;
                    if (elm.getTagName().equals("PROFILE"))
                    {
                       profile.addComponentProfile(visitElement_PROFILE(elm));
                    }
                    break;
            }
        }
        return profile;
    }

    /**
     * Reads a PROFILE nested inside a top-level one into the same kind of reference, from the same
     * attributes; its own child elements contribute nothing.
     */
    private InitiativeSpecificationReference visitElement_PROFILE(Element eltProfile)
    {
        String org = null;
        String version = null;
        String name = null;
        
        ProfileCriterion requirement = null;

        NamedNodeMap nnm = eltProfile.getAttributes();
        for (int i = 0; i < nnm.getLength(); i++)
        {
            Attr attr = (Attr) nnm.item(i);
            if (attr.getName().equals(VERSION))
            {
                version = attr.getValue();
            }
            if (attr.getName().equals(ORG))
            {
                org = attr.getValue();
            }
            if (attr.getName().equals(NAME))
            {
                name = attr.getValue();
            }
            if (attr.getName().equals("CRITERIA"))
            {                
                if (null != attr.getValue())
                {
                    requirement = ProfileCriterion.valueOf(attr.getValue().toUpperCase());
                }
            }
        }

        NodeList nl = eltProfile.getChildNodes();
        for (int i = 0; i < nl.getLength(); i++)
        {
            Node nd = nl.item(i);
            switch (nd.getNodeType())
            {
                case Node.ELEMENT_NODE:
                    break;
            }
        }
        return new InitiativeSpecificationReference(name, org, -1, version, null, null, null, null, requirement);
    }

    /**
     * Set only through the private constructor; read builds a new instance to hold it rather than
     * filling this field.
     */
    private Document document;
    /**
     * Class path resource name; without a leading slash, getResourceAsStream resolves it relative
     * to this class's package.
     */
    private String filename;
    /**
     * Tag and attribute names are matched exactly, so case in the input matters.
     */
    private static final String IXF = "IXF";
    private static final String ORG = "ORG";
    private static final String VERSION = "VERSION";
    private static final String NAME = "NAME";
    private static final String ORGANIZATION = "ORGANIZATION";

    /**
     * Parses with a default DocumentBuilderFactory and closes the stream, then visits the tree in
     * a separate instance. It returns null when the root is not IXF, and parser or I/O failures
     * propagate as exceptions.
     */
    public ManagementInitiative read() throws Exception
    {
        Document document = null;

        DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = builderFactory.newDocumentBuilder();

        // The file name is looked up as a class path resource.
        try (InputStream in = getClass().getResourceAsStream(filename))
        {
            document = builder.parse(in);
        }

        return new IXFReader(document).visitDocument();
    }
}
