package M1;

import standin.ReactPlugInPackage;

/**
 * Stand-in for a React Native plug-in package that MainApplication lists under this shortened name (the code doesn't show which library it is); see ReactPlugInPackage.
 */
public class h_2 extends ReactPlugInPackage {
    public h_2(int variant) {
        super("M1.h_2(" + variant + ")");
    }
}
