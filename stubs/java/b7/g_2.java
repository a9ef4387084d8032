package b7;

import standin.ReactPlugInPackage;

/**
 * Stand-in for a React Native plug-in package that MainApplication lists under this shortened name (the code doesn't show which library it is); see ReactPlugInPackage.
 */
public class g_2 extends ReactPlugInPackage {
    public g_2() {
        super("b7.g_2");
    }
}
