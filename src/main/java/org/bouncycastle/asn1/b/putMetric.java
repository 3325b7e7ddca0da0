package org.bouncycastle.asn1.b;

import org.bouncycastle.asn1.CompositeMetricsCollectorBuilder;

import unnamed.StringTable1;
import unnamed.StringTable4;
import unnamed.StringTable5;
import unnamed.StringTable6;
import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterE;
import unnamed.StringTableAdapterF;

/**
 * Both fields are set once, in textual order, when the interface is first initialized, for example
 * on the first read of diff or initialized.
 */
public interface putMetric {
    static final CompositeMetricsCollectorBuilder diff = initDiff();

    /**
     * Only the last builder is returned and kept in diff; the six before it are dropped, so any
     * effect they have comes from their constructors.
     */
    static CompositeMetricsCollectorBuilder initDiff() {
        new CompositeMetricsCollectorBuilder(StringTable8.decodeString1(16181));
        new CompositeMetricsCollectorBuilder(StringTableAdapterB.decodeString3(16182));
        new CompositeMetricsCollectorBuilder(StringTable8.decodeString4(16183));
        new CompositeMetricsCollectorBuilder(StringTable1.decodeString5(16184));
        new CompositeMetricsCollectorBuilder(StringTableAdapterD.decodeString6(16185));
        new CompositeMetricsCollectorBuilder(StringTable9.decodeString2(16195));

        return new CompositeMetricsCollectorBuilder(StringTable9.decodeString5(16196));
    }

    static final boolean initialized = initialize();

    /**
     * Runs after initDiff because its field is declared later; it always returns true.
     */
    static boolean initialize() {
        new CompositeMetricsCollectorBuilder(StringTable8.decodeString7(16198));
        new CompositeMetricsCollectorBuilder(StringTableAdapterB.decodeString5(16203));
        new CompositeMetricsCollectorBuilder(StringTableAdapterC.decodeString1(16204));
        new CompositeMetricsCollectorBuilder(StringTable5.decodeString6(16206));
        new CompositeMetricsCollectorBuilder(StringTableAdapterA.decodeString6(16207));
        new CompositeMetricsCollectorBuilder(StringTable6.decodeString2(16208));
        new CompositeMetricsCollectorBuilder(StringTableAdapterE.decodeString7(16225));
        new CompositeMetricsCollectorBuilder(StringTable7.decodeString3(16226));
        new CompositeMetricsCollectorBuilder(StringTable4.decodeString2(16227));
        new CompositeMetricsCollectorBuilder(StringTable7.decodeString6(16228));
        new CompositeMetricsCollectorBuilder(StringTableAdapterF.decodeString8(16229));
        new CompositeMetricsCollectorBuilder(StringTableAdapterE.lookupLabel(16230));
        new CompositeMetricsCollectorBuilder(StringTable1.decodeString1(16231));
        new CompositeMetricsCollectorBuilder(StringTableAdapterC.decodeString8(16236));
        new CompositeMetricsCollectorBuilder(StringTableAdapterC.decodeString1(16237));
        new CompositeMetricsCollectorBuilder(StringTable1.decodeString6(16267));
        // This is the only builder here that also gets a diff call before being dropped.
        new CompositeMetricsCollectorBuilder(StringTableAdapterE.decodeString7(16268)).diff(StringTable7.decodeString4(987));

        return true;
    }
}
