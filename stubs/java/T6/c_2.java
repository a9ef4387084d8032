package T6;

import standin.ReactPlugInPackage;

/**
 * Stand-in for a React Native plug-in package that MainApplication lists under this shortened name (the code doesn't show which library it is); see ReactPlugInPackage.
 */
public class c_2 extends ReactPlugInPackage {
    public c_2() {
        super("T6.c_2");
    }
}
