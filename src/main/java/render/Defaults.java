package render;

import N3.H_2;
import N3.j0_2;

import S3.m_2;

public abstract class Defaults {
    /**
     * Set once, when the class is first loaded.
     */
    public final static j0_2 defaultSpec;

    static {
        U3.e_2 arr = H_2.a;
        defaultSpec = m_2.a;
    }
}
