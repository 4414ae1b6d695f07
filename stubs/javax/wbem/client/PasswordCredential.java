/*
 * Stand-in for javax.wbem.client.PasswordCredential of the JSR 48 WBEM client API, which no
 * registry here serves. It holds only what this project calls.
 */
package javax.wbem.client;

/**
 * A password kept as a private credential of a Subject.
 */
public class PasswordCredential
{
    /**
     * @param password - the user's password.
     */
    public PasswordCredential(String password)
    {
        mPassword = password.toCharArray();
    }

    /** @return a copy of the user's password. */
    public char[] getUserPassword()
    {
        return mPassword.clone();
    }

    private final char[] mPassword;
}
