/*
 * Route strings for the gate screens, each made by appending a subpath to HOME; for example, LOGIN
 * is gate/login.
 */
package com.fenvera.apps.svod.constants;

public class GateSection {

    public static final String HOME = "gate";

    public static final String LOGIN = HOME + "/login";

    public static final String PURCHASE = HOME + "/purchase";

    public static final String REGISTER = HOME + "/register";

    public static final String TRAILER = HOME + "/trailer";

}
