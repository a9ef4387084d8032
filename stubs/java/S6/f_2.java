package S6;

import standin.ReactPlugInPackage;

/**
 * Stand-in for a React Native plug-in package that MainApplication lists under this shortened name (the code doesn't show which library it is); see ReactPlugInPackage.
 */
public class f_2 extends ReactPlugInPackage {
    public f_2(int variant) {
        super("S6.f_2(" + variant + ")");
    }
}
