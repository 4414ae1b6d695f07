/*
 * Holds the connection settings of one WBEM agent, as filled in by ProjectScanner from an AGENT
 * element and its SOCKS, PROXY, MUTUAL and AUTHENTICATION children. Each field has its own setter,
 * which stores the value without checks, and a getter that returns it unchanged. The Subject is
 * stored by reference, so principals added to it after setSubject show through getSubject.
 */
package com.ws.project;

import javax.security.auth.Subject;

public class WBEMAgentConnectionInformation
{
	private String  mProtocol; 
	private String  mHost;
	/**
	 * True until setActive is called, so an agent counts as active unless its XML says otherwise.
	 */
	private boolean mIsActive = true;
	private String  mDescription;
	/**
	 * Holds principals and private credentials; ProjectScanner always sets one, possibly empty.
	 */
	private Subject mSubject;
	private String  mProxyHost;
	/**
	 * Both ports start at 0 and stay there when the scanner finds no PORT attribute or an empty
	 * one.
	 */
	private int     mProxyPort;
	private String  mSOCKSHost;
	private int     mSOCKSPort;
	private String  mKeystoreFile;
	private String  mKeystorePassword;
	private String  mTruststoreFile;

	public String getDescription()
	{
		return mDescription;
	}

	public String getHost()
	{
		return mHost;
	}

	public String getKeystoreFile()
	{
		return mKeystoreFile;
	}

	public String getKeystorePassword()
	{
		return mKeystorePassword;
	}

	public String getProtocol()
	{
		return mProtocol;
	}

	public String getProxyHost()
	{
		return mProxyHost;
	}

	public int getProxyPort()
	{
		return mProxyPort;
	}

	public String getSOCKSHost()
	{
		return mSOCKSHost;
	}

	public int getSOCKSPort()
	{
		return mSOCKSPort;
	}

	public Subject getSubject()
	{
		return mSubject;
	}

	public String getTruststoreFile()
	{
		return mTruststoreFile;
	}

	public boolean isActive()
	{
		return mIsActive;
	}

	public void setActive(boolean ParamActive)
	{
		mIsActive = ParamActive;
	}

	public void setDescription(String ParamDescription)
	{
		mDescription = ParamDescription;
	}

	public void setHost(String ParamHost)
	{
		mHost = ParamHost;
	}

	public void setKeystoreFile(String ParamFile)
	{
		mKeystoreFile = ParamFile;
	}

	public void setKeystorePassword(String ParamPassword)
	{
		mKeystorePassword = ParamPassword;
	}

	public void setProtocol(String ParamProtocol)
	{
		mProtocol = ParamProtocol;
	}

	public void setProxyHost(String ParamHost)
	{
		mProxyHost = ParamHost;
	}

	public void setProxyPort(int ParamPort)
	{
		mProxyPort = ParamPort;
	}

	public void setSocksHost(String ParamHost)
	{
		mSOCKSHost = ParamHost;
	}

	public void setSocksPort(int ParamPort)
	{
		mSOCKSPort = ParamPort;
	}

	public void setSubject(Subject ParamSubject)
	{
		mSubject = ParamSubject;
	}

	public void setTruststoreFile(String ParamTruststoreFile)
	{
		mTruststoreFile = ParamTruststoreFile;
	}

}
