package org.bouncycastle.asn1.c;

import org.bouncycastle.asn1.CompositeMetricsCollectorBuilder;

import unnamed.StringTable1;
import unnamed.StringTable2;
import unnamed.StringTable3;
import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterB;
import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;
import unnamed.StringTableAdapterE;
import unnamed.StringTableAdapterF;

public interface diff {
    /**
     * Must stay above diff and initialized, whose initializers call set; declared below them, it
     * would still be null and those calls would throw NullPointerException.
     */
    static final CompositeMetricsCollectorBuilder set = new CompositeMetricsCollectorBuilder(StringTableAdapterA.decodeString6(16271));

    /**
     * This is the first diff call on set, made before any call in initialize.
     */
    static final CompositeMetricsCollectorBuilder diff = set.diff(StringTable3.decodeString2(10547));

    static final boolean initialized = initialize();

    /**
     * Every call goes to the same set and its result is unused, so set receives them in this
     * order.
     */
    static boolean initialize() {
        set.diff(StringTableAdapterB.decodeString6(10548));

        set.diff(StringTable1.decodeString7(16276));

        set.diff(StringTableAdapterF.decodeString3(16277));

        set.diff(StringTableAdapterE.decodeString4(16117));

        set.diff(StringTableAdapterF.decodeString8(16282));

        set.diff(StringTable2.decodeString2(16283));

        set.diff(StringTableAdapterD.decodeString3(16284));

        set.diff(StringTableAdapterB.decodeString8(16289));
        set.diff(StringTable8.decodeString7(16328));

        set.diff(StringTable2.decodeString2(10553));

        set.diff(StringTableAdapterB.decodeString3(13750));

        set.diff(StringTableAdapterF.decodeString3(10542));

        set.diff(StringTableAdapterA.decodeString8(10541));

        set.diff(StringTable2.decodeString2(16334));

        set.diff(StringTableAdapterE.decodeString6(16338));
        set.diff(StringTable2.decodeString7(16339));
        set.diff(StringTableAdapterB.decodeString7(16340));
        set.diff(StringTableAdapterA.lookupLabel(16341));
        set.diff(StringTableAdapterC.decodeString5(16350));
        set.diff(StringTableAdapterF.decodeString8(16351));
        set.diff(StringTableAdapterC.decodeString8(16352));
        set.diff(StringTableAdapterD.decodeString1(16353));
        set.diff(StringTable9.decodeString7(16354));
        set.diff(StringTable2.decodeString8(16355));
        // Each string is decoded once and passed twice, alternating value, otherValue, value,
        // otherValue.
        String value = StringTable7.decodeString2(16363);
        set.diff(value);
        String otherValue = StringTableAdapterF.decodeString1(16364);
        set.diff(otherValue);
        set.diff(value);
        set.diff(otherValue);
        set.diff(StringTableAdapterC.decodeString8(16368));
        set.diff(StringTable7.decodeString5(16369));

        return true;
    }
}
