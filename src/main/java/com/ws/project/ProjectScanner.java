/*
 * Walks a parsed DOM tree whose root is WSIPROJECT and fills a Project with its version, agents,
 * drivers, profiles and initiatives. visitDocument stores the target Project in mProject first,
 * because the DRIVER visitor writes to it directly. The other visitors return values that their
 * parents pass on. Control descends from WSIPROJECT to WAVE to DRIVER, and from WSIPROJECT to
 * AGENTS to AGENT. AGENT hands its connection object to the SOCKS, PROXY and MUTUAL visitors,
 * which fill it in place. Elements whose tag names match none of the expected names are skipped
 * without error.
 */
package com.ws.project;

import com.ws.dmtf.profile.SpecificationReference;

import java.util.ArrayList;

import javax.security.auth.Subject;

class ProjectScanner
{
	/**
	 * Tag and attribute names are compared with String.equals, so matching is exact and
	 * case-sensitive; a tag spelled Agent instead of AGENT is skipped.
	 */
	protected static final String ORG          = "ORG";         //$NON-NLS-1$
	protected static final String INITIATIVE = "INITIATIVE";    //$NON-NLS-1$
	protected static final String PROFILE      = "PROFILE";     //$NON-NLS-1$
	protected static final String PROFILES    = "PROFILES";    //$NON-NLS-1$
	protected static final String NAME         = "NAME";        //$NON-NLS-1$
	protected static final String DRIVER       = "DRIVER";      //$NON-NLS-1$
	protected static final String WAVE         = "WAVE";        //$NON-NLS-1$
	protected static final String ACTIVE       = "ACTIVE";      //$NON-NLS-1$
	protected static final String AGENT        = "AGENT";       //$NON-NLS-1$
	protected static final String AGENTS       = "AGENTS";      //$NON-NLS-1$
	protected static final String AUTHENTICATION = "AUTHENTICATION";    //$NON-NLS-1$
	protected static final String CREDENTIAL   = "CREDENTIAL";  //$NON-NLS-1$
	protected static final String DESCRIPTION  = "DESCRIPTION"; //$NON-NLS-1$
	protected static final String KEYSTORE_FILE   = "KEYSTORE_FILE";   //$NON-NLS-1$
	protected static final String KEYSTORE_PASSWORD = "KEYSTORE_PASSWORD";  //$NON-NLS-1$
	protected static final String MUTUAL       = "MUTUAL";      //$NON-NLS-1$
	protected static final String PORT         = "PORT";        //$NON-NLS-1$
	protected static final String PRINCIPAL    = "PRINCIPAL";   //$NON-NLS-1$
	protected static final String PROTOCOL     = "PROTOCOL";    //$NON-NLS-1$
	protected static final String PROXY     = "PROXY";    //$NON-NLS-1$
	protected static final String ROLE        = "ROLE";        //$NON-NLS-1$
	protected static final String SERVER     = "SERVER";    //$NON-NLS-1$
	protected static final String SOCKS        = "SOCKS";       //$NON-NLS-1$
	protected static final String TRUSTSTORE_FILE  = "TRUSTSTORE_FILE";  //$NON-NLS-1$
	protected static final String URL          = "URL";         //$NON-NLS-1$
	protected static final String VERSION      = "VERSION";     //$NON-NLS-1$
	protected static final String WSIPROJECT  = "WSIPROJECT"; //$NON-NLS-1$

	/**
	 * DOM tree given at construction; only visitDocument reads it.
	 */
	org.w3c.dom.Document mDocument;

	/**
	 * Project being filled. It is set at the start of visitDocument and written by
	 * visitElement_DRIVER and visitElement_WSIPROJECT, so no visitor may run before it is set.
	 */
	Project mProject;

	ProjectScanner(org.w3c.dom.Document ParamDoc)
	{
		mDocument = ParamDoc;
	}

	/**
	 * A missing root or a root other than WSIPROJECT leaves the Project untouched, apart from its
	 * being recorded in mProject. Calling this again with another Project walks the same document
	 * again.
	 */
	void visitDocument(Project ParamProject)
	{
		mProject = ParamProject;

		org.w3c.dom.Element Element = mDocument.getDocumentElement();

		if (Element != null)
		{
			if (Element.getTagName().equals(WSIPROJECT))
			{
				visitElement_WSIPROJECT(Element);
			}
		}
	}

	/**
	 * Builds one agent from its PROTOCOL, URL and ACTIVE attributes and its child elements, with
	 * URL stored as the host. Each agent gets its own fresh Subject. That Subject is attached even
	 * when there is no AUTHENTICATION child, so a parsed agent returns an empty Subject rather
	 * than null.
	 */
	private WBEMAgentConnectionInformation visitElement_AGENT(org.w3c.dom.Element Element)
	{
		WBEMAgentConnectionInformation aAGENT = new WBEMAgentConnectionInformation();
		javax.security.auth.Subject ServiceUser = new javax.security.auth.Subject();

		org.w3c.dom.NamedNodeMap Attributes = Element.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(PROTOCOL)) {
				aAGENT.setProtocol(Attribute.getValue());
			}
			if (Attribute.getName().equals(URL)) {
				aAGENT.setHost(Attribute.getValue());
			}
			if (Attribute.getName().equals(ACTIVE)) {
				String s = Attribute.getValue();

				if (s != null) {
					// Boolean.parseBoolean yields true only for "true" in any letter case. "yes", "1"
					// or "" give false. Without an ACTIVE attribute the agent keeps its default of
					// active.
					aAGENT.setActive(Boolean.parseBoolean(s));
				}
				else {
					aAGENT.setActive(false);
				}
			}
		}

		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.ELEMENT_NODE:
				org.w3c.dom.Element ChildElement = (org.w3c.dom.Element) Node;

				if (ChildElement.getTagName().equals(DESCRIPTION))
				{
					aAGENT.setDescription(visitElement_DESCRIPTION(ChildElement));
				}
				if (ChildElement.getTagName().equals(SOCKS))
				{
					visitElement_SOCKS(ChildElement, aAGENT);
				}
				if (ChildElement.getTagName().equals(PROXY))
				{
					visitElement_PROXY(ChildElement, aAGENT);
				}
				if (ChildElement.getTagName().equals(AUTHENTICATION))
				{
					// Several AUTHENTICATION children all add to the same Subject, so their
					// principals and credentials accumulate.
					ServiceUser = visitElement_AUTHENTICATION(ChildElement, ServiceUser);
				}
				if (ChildElement.getTagName().equals(MUTUAL))
				{
					visitElement_MUTUAL(ChildElement, aAGENT);
				}
				break;
			// Text, CDATA and the remaining node types carry nothing for an agent; the cases
			// without a body simply fall out of the switch.
			case org.w3c.dom.Node.CDATA_SECTION_NODE:
			case org.w3c.dom.Node.TEXT_NODE:
				break;
			case org.w3c.dom.Node.ATTRIBUTE_NODE:
			case org.w3c.dom.Node.COMMENT_NODE:
			case org.w3c.dom.Node.DOCUMENT_FRAGMENT_NODE:
			case org.w3c.dom.Node.DOCUMENT_NODE:
			case org.w3c.dom.Node.DOCUMENT_TYPE_NODE:
			case org.w3c.dom.Node.ENTITY_NODE:
			case org.w3c.dom.Node.ENTITY_REFERENCE_NODE:
			case org.w3c.dom.Node.NOTATION_NODE:
			case org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE:
			}
		}
		// Set after the child loop so the Subject carries whatever every AUTHENTICATION child
		// added.
		aAGENT.setSubject(ServiceUser);
		return aAGENT;
	}

	/**
	 * Collects one connection object per AGENT child in document order. Other children are
	 * ignored, and an AGENTS element with no AGENT children yields an empty list.
	 */
	private ArrayList visitElement_AGENTS(org.w3c.dom.Element Element)
	{
		ArrayList AGENTS = new ArrayList();

		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.ELEMENT_NODE:
				org.w3c.dom.Element ChildElement = (org.w3c.dom.Element) Node;

				if (ChildElement.getTagName().equals(AGENT))
				{
					AGENTS.add(visitElement_AGENT(ChildElement));
				}
				break;
			default:
				break;
			}
		}
		return AGENTS;
	}

	/**
	 * Reads NAME and VALUE into a NamedArgument; either stays null when its attribute is absent.
	 * Child nodes are walked but contribute nothing.
	 */
	private NamedArgument visitElement_ARGUMENT(org.w3c.dom.Element Element)
	{
		String Name  = null;
		String Value = null;
		org.w3c.dom.NamedNodeMap Attributes = Element.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(NAME)) {
				Name = Attribute.getValue();
			}
			if (Attribute.getName().equals("VALUE")) {
				Value = Attribute.getValue();
			}
		}
		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.CDATA_SECTION_NODE:
			case org.w3c.dom.Node.TEXT_NODE:
				break;
			default:
				break;
			}
		}
		return new NamedArgument(Name, Value);
	}

	/**
	 * Adds to the Subject passed in and returns that same object. An empty CREDENTIAL is skipped.
	 * PRINCIPAL is added for any value, so PRINCIPAL="" still yields a principal with an empty
	 * name.
	 */
	private Subject visitElement_AUTHENTICATION(org.w3c.dom.Element Element, Subject ServiceUser)
	{
		org.w3c.dom.NamedNodeMap Attributes = Element.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(CREDENTIAL))
			{
				String Credential = Attribute.getValue();

				if ((Credential != null) && (Credential.length() != 0)) {
					ServiceUser.getPrivateCredentials().add(new javax.wbem.client.PasswordCredential(Credential));
				}
			}
			if (Attribute.getName().equals(PRINCIPAL)) {
				ServiceUser.getPrincipals().add(new javax.wbem.client.UserPrincipal(Attribute.getValue()));
			}
		}
		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.CDATA_SECTION_NODE:
			case org.w3c.dom.Node.TEXT_NODE:
				break;
			default:
				break;
			}
		}
		return ServiceUser;
	}

	/**
	 * Reads NAME, ORG and VERSION for a top-level profile and wraps the resulting
	 * SpecificationReference in a ProfileEntry, so that component profiles can be attached. A
	 * missing attribute leaves the matching argument null.
	 */
	private ProfileEntry visitElement_AutonomousPROFILE(org.w3c.dom.Element Element)
	{
		String Name    = null;
		String Org     = null;
		String Version = null;
		org.w3c.dom.NamedNodeMap Attributes = Element.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(VERSION)) {
				Version = Attribute.getValue();
			}
			if (Attribute.getName().equals(ORG)) {
				Org = Attribute.getValue();
			}
			if (Attribute.getName().equals(NAME)) {
				Name = Attribute.getValue();
			}
		}

		// Built before the child loop because component profiles are added to this entry as they
		// are found.
		ProfileEntry Profile = new ProfileEntry(new SpecificationReference(Name, Org, -1, Version, null, null, null, null));

		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.ELEMENT_NODE:
				org.w3c.dom.Element ChildElement = (org.w3c.dom.Element) Node;

				// nested PROFILE elements are component profiles of this one
				if (ChildElement.getTagName().equals(PROFILE))
				{
					Profile.addComponentProfile(visitElement_PROFILE(ChildElement));
				}
				break;
			default:
				break;
			}
		}
		return Profile;
	}

	/**
	 * Reads the same three attributes as a profile but ignores child elements entirely; missing
	 * attributes give null fields.
	 */
	private InitiativeEntry visitElement_INITIATIVE(org.w3c.dom.Element Element)
	{
		String Name    = null;
		String Org     = null;
		String Version = null;
		org.w3c.dom.NamedNodeMap Attributes = Element.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(VERSION))
			{
				Version = Attribute.getValue();
			}
			if (Attribute.getName().equals(ORG))
			{
				Org = Attribute.getValue();
			}
			if (Attribute.getName().equals(NAME))
			{
				Name = Attribute.getValue();
			}
		}

		return new InitiativeEntry(Name, Org, Version);
	}

	/**
	 * Returns the data of the last direct text child. Text split by a nested element, as in
	 * one<b/>two, yields only two. CDATA sections fall to the default case and are skipped, and an
	 * element with no text child returns null.
	 */
	private String visitElement_DESCRIPTION(org.w3c.dom.Element Element)
	{
		String Description = null;

		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.ELEMENT_NODE:
				break;
			case org.w3c.dom.Node.TEXT_NODE:
				org.w3c.dom.CharacterData CharacterData = (org.w3c.dom.CharacterData) Node;
				Description = CharacterData.getData();
				break;
			default:
				break;
			}
		}
		return Description;
	}

	/**
	 * Adds one DriverEntry per DRIVER element, holding its ARGUMENT children in document order.
	 * PROFILES and INITIATIVE children are written to the Project rather than to the driver. Each
	 * DRIVER replaces the Project's initiative list with its own, even an empty one, so after two
	 * drivers only the second driver's initiatives remain. Likewise, a later PROFILES element
	 * replaces the list from an earlier one.
	 */
	private void visitElement_DRIVER(org.w3c.dom.Element DriverElement)
	{
		String Name         = null;
		ArrayList arguments = new ArrayList();
		ArrayList initiatives = new ArrayList();		

		org.w3c.dom.NamedNodeMap Attributes = DriverElement.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(NAME)) {
				Name = Attribute.getValue();
			}
		}
		org.w3c.dom.NodeList Children = DriverElement.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.ELEMENT_NODE:
				org.w3c.dom.Element Element = (org.w3c.dom.Element) Node;

				if (Element.getTagName().equals("ARGUMENT"))
				{
					arguments.add(visitElement_ARGUMENT(Element));
				}
				if (Element.getTagName().equals(PROFILES))
				{
					mProject.setProfiles(visitElement_PROFILES(Element));
				}
				if (Element.getTagName().equals(INITIATIVE))
				{
					initiatives.add(visitElement_INITIATIVE(Element));
				}				
				break;
			default:
				break;
			}
		}
		// Runs after the loop for every driver, including drivers without INITIATIVE children,
		// which then set an empty list.
		mProject.setInitiatives(initiatives);
		// Name stays null when the DRIVER has no NAME attribute.
		mProject.addDriver(new DriverEntry(Name, arguments));
	}

	/**
	 * Copies KEYSTORE_FILE, KEYSTORE_PASSWORD and TRUSTSTORE_FILE into the agent as plain strings.
	 * An absent attribute leaves the earlier value, so a second MUTUAL element overrides only what
	 * it names.
	 */
	private void visitElement_MUTUAL(org.w3c.dom.Element Element, WBEMAgentConnectionInformation AGENT)
	{
		org.w3c.dom.NamedNodeMap Attributes = Element.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(KEYSTORE_FILE))
			{
				AGENT.setKeystoreFile(Attribute.getValue());
			}
			if (Attribute.getName().equals(KEYSTORE_PASSWORD))
			{
				AGENT.setKeystorePassword(Attribute.getValue());
			}
			if (Attribute.getName().equals(TRUSTSTORE_FILE))
			{
				AGENT.setTruststoreFile(Attribute.getValue());
			}
		}
		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.CDATA_SECTION_NODE:
			case org.w3c.dom.Node.TEXT_NODE:
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Reads a component profile nested inside a top-level PROFILE. Unlike
	 * visitElement_AutonomousPROFILE, it returns a bare SpecificationReference and never looks at
	 * child elements, so PROFILE elements nested a third level deep are dropped.
	 */
	private SpecificationReference visitElement_PROFILE(org.w3c.dom.Element Element)
	{
		String Name    = null;
		String Org     = null;
		String Version = null;

		org.w3c.dom.NamedNodeMap Attributes = Element.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(VERSION))
			{
				Version = Attribute.getValue();
			}
			if (Attribute.getName().equals(ORG))
			{
				Org = Attribute.getValue();
			}
			if (Attribute.getName().equals(NAME))
			{
				Name = Attribute.getValue();
			}
		}
		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.CDATA_SECTION_NODE:
			case org.w3c.dom.Node.TEXT_NODE:
				break;
			default:
				break;
			}
		}
		// Same constructor arguments as in visitElement_AutonomousPROFILE, but without the
		// ProfileEntry wrapper.
		return new SpecificationReference(Name, Org, -1, Version, null, null, null, null);
	}

	/**
	 * Returns ProfileEntry objects in document order.
	 */
	private ArrayList visitElement_PROFILES(org.w3c.dom.Element Element)
	{
		ArrayList Profiles = new ArrayList();

		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.ELEMENT_NODE:
				org.w3c.dom.Element ChildElement = (org.w3c.dom.Element) Node;

				if (ChildElement.getTagName().equals(PROFILE))
				{
					Profiles.add(visitElement_AutonomousPROFILE(ChildElement));
				}
				break;
			default:
				break;
			}
		}
		return Profiles;
	}

	/**
	 * Sets the proxy host from SERVER and the port from PORT. An empty PORT leaves the port at its
	 * current value, which is 0 on a new agent. A non-numeric value such as 80a makes
	 * Integer.parseInt throw NumberFormatException, and since no method here catches it, it ends
	 * visitDocument.
	 */
	private void visitElement_PROXY(org.w3c.dom.Element Element, WBEMAgentConnectionInformation AGENT)
	{
		org.w3c.dom.NamedNodeMap Attributes = Element.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(PORT))
			{
				String s = Attribute.getValue();

				if ((s != null) && (s.length() != 0))
				{
					AGENT.setProxyPort(Integer.parseInt(s));
				}
			}
			if (Attribute.getName().equals(SERVER))
			{
				AGENT.setProxyHost(Attribute.getValue());
			}
		}
		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.CDATA_SECTION_NODE:
			case org.w3c.dom.Node.TEXT_NODE:
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Mirrors visitElement_PROXY for the SOCKS host and port, with the same handling of an empty
	 * or non-numeric PORT; PORT="1080" sets the SOCKS port to 1080.
	 */
	private void visitElement_SOCKS(org.w3c.dom.Element Element, WBEMAgentConnectionInformation AGENT)
	{
		org.w3c.dom.NamedNodeMap Attributes = Element.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(PORT))
			{
				String s = Attribute.getValue();

				if ((s != null) && (s.length() != 0))
				{
					AGENT.setSocksPort(Integer.parseInt(s));
				}
			}
			if (Attribute.getName().equals(SERVER))
			{
				AGENT.setSocksHost(Attribute.getValue());
			}
		}
		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.CDATA_SECTION_NODE:
			case org.w3c.dom.Node.TEXT_NODE:
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Visits each DRIVER child in order. Several WAVE elements are all processed, each adding its
	 * drivers to the same Project.
	 */
	private void visitElement_WAVE(org.w3c.dom.Element Element)
	{
		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.ELEMENT_NODE:
				org.w3c.dom.Element ChildElement = (org.w3c.dom.Element) Node;

				if (ChildElement.getTagName().equals(DRIVER))
				{
					visitElement_DRIVER(ChildElement);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Reads VERSION and walks the WAVE and AGENTS children. Drivers reach the Project as they are
	 * visited, but version and agents are set only after the loop. A missing VERSION therefore
	 * sets null and a missing AGENTS element sets an empty list. With several AGENTS elements,
	 * only the last one's list is kept.
	 */
	private void visitElement_WSIPROJECT(org.w3c.dom.Element Element)
	{
		String Version    = null;
		ArrayList Agents = new ArrayList();

		org.w3c.dom.NamedNodeMap Attributes = Element.getAttributes();

		for (int L = 0; L < Attributes.getLength(); L++)
		{
			org.w3c.dom.Attr Attribute = (org.w3c.dom.Attr) Attributes.item(L);

			if (Attribute.getName().equals(VERSION))
			{
				Version = Attribute.getValue();
			}
		}
		org.w3c.dom.NodeList Children = Element.getChildNodes();

		for (int L = 0; L < Children.getLength(); L++)
		{
			org.w3c.dom.Node Node = Children.item(L);

			switch (Node.getNodeType())
			{
			case org.w3c.dom.Node.ELEMENT_NODE:
				org.w3c.dom.Element ChildElement = (org.w3c.dom.Element) Node;

				if (ChildElement.getTagName().equals(WAVE))
				{
					visitElement_WAVE(ChildElement);
				}
				if (ChildElement.getTagName().equals(AGENTS))
				{
					Agents = visitElement_AGENTS(ChildElement);
				}
				break;
			default:
				break;
			}
		}
		mProject.setVersion(Version);
		mProject.setAgents(Agents);
	}
}
