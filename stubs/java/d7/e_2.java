package d7;

import standin.ReactPlugInPackage;

/**
 * Stand-in for a React Native plug-in package that MainApplication lists under this shortened name (the code doesn't show which library it is); see ReactPlugInPackage.
 */
public class e_2 extends ReactPlugInPackage {
    public e_2() {
        super("d7.e_2");
    }
}
