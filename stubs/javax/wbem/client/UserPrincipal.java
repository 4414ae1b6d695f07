/*
 * Stand-in for javax.wbem.client.UserPrincipal of the JSR 48 WBEM client API, which no registry
 * here serves. It holds only what this project calls.
 */
package javax.wbem.client;

import java.security.Principal;

/**
 * A user name kept as a principal of a Subject.
 */
public class UserPrincipal implements Principal
{
    /**
     * @param userName - the user's name.
     */
    public UserPrincipal(String userName)
    {
        mUserName = userName;
    }

    /** @return the user's name. */
    @Override
    public String getName()
    {
        return mUserName;
    }

    private final String mUserName;
}
