/*
 * Defines a fixed table of error entries, each built once while the class initializes from a
 * numeric code, a putMetric.CompositeMetrics value and a message string. Messages come either from
 * literal text or from lookups into the imported string tables, called with numeric keys. The
 * private constructor adds 100000 to each code before passing it to MslError, so the codes written
 * here, from 22 up to 8014, are stored as 100022 to 108014. Only the 4059 entry can be reached
 * through a field, and toString reports every entry under this class's name.
 */
package com.netflix.msl;

import unnamed.StringTable1;
import unnamed.StringTable2;
import unnamed.StringTable3;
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
 * The class is final and its only constructor is private, so every NetflixMslError instance is
 * created inside this class, and the only constructor calls in the source are in the static block
 * below.
 */
public final class NetflixMslError extends MslError
{
    /**
     * Assigned in the static block to the entry written with code 4059, which is stored as 104059.
     * Because the field is static final, Java requires it to be set exactly once in that block, so
     * removing or duplicating that assignment stops the class from compiling.
     */
    public static final MslError endExclusiveAction;
    
    static {
        // Entries are built top to bottom in ascending code order, and each message argument is
        // evaluated before its constructor runs. An exception thrown by any table lookup here
        // therefore fails initialization of the whole class, not just one entry. For example, code
        // 22 with the set constant is stored as 100022.
        new NetflixMslError(22, putMetric.CompositeMetrics.set, StringTableAdapterE.lookupLabel1(3736));
        new NetflixMslError(23, putMetric.CompositeMetrics.set, StringTable4.decodeString3(3737));
        new NetflixMslError(49, putMetric.CompositeMetrics.set, StringTable6.decodeString4(3738));
        new NetflixMslError(50, putMetric.CompositeMetrics.set, StringTableAdapterB.lookupLabel4(3739));
        // Codes 1009 and 1013 use the CompositeMetrics constant as their second argument, as does
        // the run from 7009 to 7017 further down. The other groups use mainly set, toString or
        // getMetrics.
        new NetflixMslError(1009, putMetric.CompositeMetrics.CompositeMetrics, StringTableAdapterF.lookupLabel5(3427));
        new NetflixMslError(1013, putMetric.CompositeMetrics.CompositeMetrics, StringTable4.decodeString7(3441));
        // The message is looked up once and held in a local, so one string serves codes 2013,
        // 2019, 2020 and 2021. All four also pass putMetric, so they differ only in their code,
        // 102013 and 102019 to 102021 once offset. The local must be declared before its first use
        // on the 2013 line.
        final String string = StringTable7.decodeString3(3742);
        new NetflixMslError(2013, putMetric.CompositeMetrics.putMetric, string);
        new NetflixMslError(2014, putMetric.CompositeMetrics.putMetric, StringTableAdapterB.lookupLabel1(3749));
        new NetflixMslError(2015, putMetric.CompositeMetrics.set, StringTableAdapterD.lookupLabel4(3750));
        new NetflixMslError(2016, putMetric.CompositeMetrics.putMetric, StringTableAdapterE.lookupLabel4(3751));
        // 2017 and 2018 are the only codes in the 2000 range that use getMetric and getMetrics.
        new NetflixMslError(2017, putMetric.CompositeMetrics.getMetric, StringTableAdapterC.lookupLabel(3752));
        new NetflixMslError(2018, putMetric.CompositeMetrics.getMetrics, StringTable8.decodeString4(3754));
        new NetflixMslError(2019, putMetric.CompositeMetrics.putMetric, string);
        new NetflixMslError(2020, putMetric.CompositeMetrics.putMetric, string);
        new NetflixMslError(2021, putMetric.CompositeMetrics.putMetric, string);
        // The 4000 range mixes the set and toString constants. For example, 4005 goes in with set
        // and is stored as 104005.
        new NetflixMslError(4005, putMetric.CompositeMetrics.set, StringTable3.decodeString6(3524));
        new NetflixMslError(4006, putMetric.CompositeMetrics.set, StringTable5.decodeString7(3525));
        new NetflixMslError(4024, putMetric.CompositeMetrics.set, StringTableAdapterB.lookupLabel3(3757));
        new NetflixMslError(4025, putMetric.CompositeMetrics.set, StringTableAdapterC.lookupLabel3(3528));
        // putMetric.CompositeMetrics.toString here is a member of that nested type, passed as the
        // second argument. It is not a call to this class's toString method below.
        new NetflixMslError(4028, putMetric.CompositeMetrics.toString, StringTable1.decodeString3(3758));
        new NetflixMslError(4029, putMetric.CompositeMetrics.toString, StringTableAdapterE.lookupLabel7(3759));
        new NetflixMslError(4030, putMetric.CompositeMetrics.toString, StringTable1.decodeString1(3760));
        new NetflixMslError(4031, putMetric.CompositeMetrics.set, StringTableAdapterC.lookupLabel1(3761));
        new NetflixMslError(4032, putMetric.CompositeMetrics.set, StringTableAdapterA.lookupLabel2(3762));
        new NetflixMslError(4033, putMetric.CompositeMetrics.set, StringTableAdapterA.lookupLabel(3763));
        new NetflixMslError(4034, putMetric.CompositeMetrics.toString, StringTableAdapterA.lookupLabel4(3764));
        new NetflixMslError(4035, putMetric.CompositeMetrics.toString, StringTable3.decodeString2(3765));
        new NetflixMslError(4036, putMetric.CompositeMetrics.toString, StringTable2.decodeString2(3766));
        new NetflixMslError(4037, putMetric.CompositeMetrics.toString, StringTableAdapterC.lookupLabel4(3767));
        // These two messages are literal text rather than table lookups, so they are fixed at
        // compile time and take no part in the lookups that run during initialization.
        new NetflixMslError(4038, putMetric.CompositeMetrics.toString, "Widevine entity auth data format invalid - bad devtype.");
        new NetflixMslError(4039, putMetric.CompositeMetrics.toString, "Widevine entity auth data format invalid - bad cdmId.");
        new NetflixMslError(4040, putMetric.CompositeMetrics.toString, StringTableAdapterF.lookupLabel5(3769));
        new NetflixMslError(4041, putMetric.CompositeMetrics.set, StringTableAdapterF.lookupLabel3(3771));
        new NetflixMslError(4042, putMetric.CompositeMetrics.toString, StringTableAdapterE.lookupLabel2(3772));
        new NetflixMslError(4043, putMetric.CompositeMetrics.toString, StringTable3.decodeString5(3773));
        new NetflixMslError(4044, putMetric.CompositeMetrics.toString, StringTableAdapterB.lookupLabel5(3774));
        new NetflixMslError(4045, putMetric.CompositeMetrics.toString, StringTableAdapterC.lookupLabel6(3775));
        new NetflixMslError(4046, putMetric.CompositeMetrics.toString, StringTable7.decodeString7(3776));
        new NetflixMslError(4047, putMetric.CompositeMetrics.toString, StringTable9.decodeString8(3777));
        new NetflixMslError(4048, putMetric.CompositeMetrics.toString, StringTable9.decodeString1(3778));
        new NetflixMslError(4049, putMetric.CompositeMetrics.toString, StringTableAdapterE.lookupLabel4(3779));
        new NetflixMslError(4050, putMetric.CompositeMetrics.toString, StringTableAdapterD.lookupLabel5(3780));
        new NetflixMslError(4051, putMetric.CompositeMetrics.toString, StringTableAdapterC.lookupLabel6(3781));
        new NetflixMslError(4052, putMetric.CompositeMetrics.toString, StringTable7.decodeString2(3782));
        new NetflixMslError(4053, putMetric.CompositeMetrics.toString, StringTableAdapterE.lookupLabel7(3783));
        new NetflixMslError(4054, putMetric.CompositeMetrics.set, StringTable3.decodeString8(3784));
        new NetflixMslError(4055, putMetric.CompositeMetrics.set, StringTableAdapterB.lookupLabel2(3785));
        new NetflixMslError(4056, putMetric.CompositeMetrics.toString, StringTable1.decodeString4(3786));
        new NetflixMslError(4057, putMetric.CompositeMetrics.toString, StringTable1.decodeString8(3787));
        new NetflixMslError(4058, putMetric.CompositeMetrics.toString, StringTableAdapterE.lookupLabel(3789));
        // Code 4059 becomes 104059 in the stored entry. This is the one entry that other code can
        // reach through a field of this class; the entries after it do not refer to it.
        endExclusiveAction = new NetflixMslError(4059, putMetric.CompositeMetrics.toString, StringTableAdapterF.lookupLabel(3790));
        new NetflixMslError(4060, putMetric.CompositeMetrics.toString, StringTableAdapterE.lookupLabel(3791));
        new NetflixMslError(4061, putMetric.CompositeMetrics.toString, StringTable3.decodeString3(3792));
        new NetflixMslError(4062, putMetric.CompositeMetrics.toString, StringTableAdapterC.lookupLabel6(3793));
        new NetflixMslError(4063, putMetric.CompositeMetrics.toString, StringTableAdapterA.lookupLabel6(3795));
        new NetflixMslError(4064, putMetric.CompositeMetrics.toString, StringTableAdapterB.lookupLabel1(3796));
        // Codes 5000 to 5062 mostly use getMetrics, with getMetric, set, setIsValid or putMetric
        // for some. Codes such as 5011, 5037 and 5051 are not built in this block, so the
        // numbering has gaps.
        new NetflixMslError(5000, putMetric.CompositeMetrics.getMetrics, StringTable6.decodeString1(3797));
        new NetflixMslError(5001, putMetric.CompositeMetrics.getMetrics, StringTable9.decodeString3(3798));
        new NetflixMslError(5002, putMetric.CompositeMetrics.getMetrics, StringTable9.decodeString4(3799));
        new NetflixMslError(5003, putMetric.CompositeMetrics.getMetrics, StringTable3.decodeString5(3800));
        new NetflixMslError(5004, putMetric.CompositeMetrics.getMetrics, StringTable1.decodeString3(3801));
        new NetflixMslError(5005, putMetric.CompositeMetrics.getMetric, StringTableAdapterA.lookupLabel6(3802));
        new NetflixMslError(5006, putMetric.CompositeMetrics.getMetric, StringTable6.decodeString2(3803));
        new NetflixMslError(5007, putMetric.CompositeMetrics.getMetrics, StringTable3.decodeString1(3544));
        new NetflixMslError(5008, putMetric.CompositeMetrics.getMetrics, StringTable1.decodeString1(3804));
        // 5009 and 5015 are the only entries in this block that pass setIsValid.
        new NetflixMslError(5009, putMetric.CompositeMetrics.setIsValid, StringTableAdapterB.lookupLabel4(3805));
        new NetflixMslError(5010, putMetric.CompositeMetrics.getMetrics, StringTable5.decodeString6(3806));
        new NetflixMslError(5012, putMetric.CompositeMetrics.getMetrics, StringTable1.decodeString3(3807));
        new NetflixMslError(5015, putMetric.CompositeMetrics.setIsValid, StringTableAdapterB.lookupLabel1(3808));
        new NetflixMslError(5017, putMetric.CompositeMetrics.getMetric, StringTableAdapterD.lookupLabel7(3809));
        new NetflixMslError(5018, putMetric.CompositeMetrics.getMetric, StringTableAdapterC.lookupLabel6(3810));
        new NetflixMslError(5019, putMetric.CompositeMetrics.getMetric, StringTableAdapterD.lookupLabel7(3811));
        new NetflixMslError(5020, putMetric.CompositeMetrics.getMetrics, StringTableAdapterF.lookupLabel6(3812));
        new NetflixMslError(5021, putMetric.CompositeMetrics.getMetrics, StringTableAdapterB.lookupLabel7(3813));
        new NetflixMslError(5022, putMetric.CompositeMetrics.getMetrics, StringTableAdapterC.lookupLabel7(3814));
        new NetflixMslError(5023, putMetric.CompositeMetrics.getMetrics, StringTableAdapterF.lookupLabel(3815));
        new NetflixMslError(5026, putMetric.CompositeMetrics.getMetrics, StringTable9.decodeString1(3816));
        new NetflixMslError(5027, putMetric.CompositeMetrics.getMetrics, StringTable3.decodeString1(3817));
        new NetflixMslError(5028, putMetric.CompositeMetrics.getMetrics, StringTable3.decodeString8(3819));
        new NetflixMslError(5029, putMetric.CompositeMetrics.getMetrics, StringTable6.decodeString4(3821));
        new NetflixMslError(5031, putMetric.CompositeMetrics.getMetrics, StringTableAdapterC.lookupLabel2(3823));
        new NetflixMslError(5032, putMetric.CompositeMetrics.getMetrics, StringTable1.decodeString2(3555));
        new NetflixMslError(5033, putMetric.CompositeMetrics.set, StringTableAdapterE.lookupLabel2(3556));
        new NetflixMslError(5034, putMetric.CompositeMetrics.getMetrics, StringTable5.decodeString4(3828));
        new NetflixMslError(5035, putMetric.CompositeMetrics.getMetrics, StringTable3.decodeString4(3830));
        new NetflixMslError(5036, putMetric.CompositeMetrics.getMetrics, StringTableAdapterC.lookupLabel6(3832));
        new NetflixMslError(5038, putMetric.CompositeMetrics.getMetrics, StringTable5.decodeString8(3833));
        new NetflixMslError(5039, putMetric.CompositeMetrics.getMetric, StringTable8.decodeString1(3835));
        // string2 to string6 are each looked up once and used twice. The first uses pair them with
        // getMetrics for codes 5040, 5042, 5043, 5044 and 5045, in that order. Each lookup has to
        // come before the first line that uses its variable.
        final String string2 = StringTableAdapterB.lookupLabel1(3837);
        new NetflixMslError(5040, putMetric.CompositeMetrics.getMetrics, string2);
        // 5041 falls between the shared-message entries, but it has its own message and the set
        // constant.
        new NetflixMslError(5041, putMetric.CompositeMetrics.set, StringTable7.decodeString6(3839));
        final String string3 = StringTable1.decodeString7(3841);
        new NetflixMslError(5042, putMetric.CompositeMetrics.getMetrics, string3);
        final String string4 = StringTableAdapterD.lookupLabel5(3843);
        new NetflixMslError(5043, putMetric.CompositeMetrics.getMetrics, string4);
        final String string5 = StringTableAdapterC.lookupLabel6(3845);
        new NetflixMslError(5044, putMetric.CompositeMetrics.getMetrics, string5);
        final String string6 = StringTable2.decodeString8(3846);
        new NetflixMslError(5045, putMetric.CompositeMetrics.getMetrics, string6);
        // These are the second uses of the shared messages, now with putMetric. The pairs are 5040
        // and 5046, 5042 and 5047, 5043 and 5048, 5044 and 5049, and 5045 and 5050. Each pair
        // shares a message but differs in code and constant.
        new NetflixMslError(5046, putMetric.CompositeMetrics.putMetric, string2);
        new NetflixMslError(5047, putMetric.CompositeMetrics.putMetric, string3);
        new NetflixMslError(5048, putMetric.CompositeMetrics.putMetric, string4);
        new NetflixMslError(5049, putMetric.CompositeMetrics.putMetric, string5);
        new NetflixMslError(5050, putMetric.CompositeMetrics.putMetric, string6);
        new NetflixMslError(5052, putMetric.CompositeMetrics.getMetric, StringTable3.decodeString2(3848));
        new NetflixMslError(5053, putMetric.CompositeMetrics.getMetric, StringTableAdapterF.lookupLabel2(3849));
        new NetflixMslError(5054, putMetric.CompositeMetrics.getMetrics, StringTable6.decodeString1(3851));
        // 5055 uses getMetric, like 5052, 5053 and the earlier 5005, 5006, 5017 to 5019 and 5039,
        // while its neighbours use getMetrics.
        new NetflixMslError(5055, putMetric.CompositeMetrics.getMetric, StringTableAdapterA.lookupLabel(3854));
        new NetflixMslError(5056, putMetric.CompositeMetrics.getMetrics, StringTableAdapterB.lookupLabel1(3856));
        new NetflixMslError(5057, putMetric.CompositeMetrics.getMetrics, StringTableAdapterA.lookupLabel7(3858));
        new NetflixMslError(5058, putMetric.CompositeMetrics.getMetrics, StringTable6.decodeString3(3860));
        new NetflixMslError(5059, putMetric.CompositeMetrics.set, StringTableAdapterE.lookupLabel1(3862));
        // This message is literal text. Its code, 5060, is stored as 105060 with the getMetrics
        // constant.
        new NetflixMslError(5060, putMetric.CompositeMetrics.getMetrics, "controller intended target identity doesn't match entity identity.");
        new NetflixMslError(5061, putMetric.CompositeMetrics.getMetrics, StringTable3.decodeString7(3863));
        new NetflixMslError(5062, putMetric.CompositeMetrics.getMetrics, StringTableAdapterF.lookupLabel7(3864));
        // 6032 is the only code in the 6000 range built here. Its message is literal text, and it
        // is stored as 106032.
        new NetflixMslError(6032, putMetric.CompositeMetrics.set, "Non-replayable message non-replayable ID is out of range.");
        new NetflixMslError(7000, putMetric.CompositeMetrics.set, StringTableAdapterF.lookupLabel3(3865));
        new NetflixMslError(7001, putMetric.CompositeMetrics.getMetric, StringTableAdapterD.lookupLabel6(3866));
        // 7002 also takes literal message text. The 7000 to 7008 group around it mixes set and
        // getMetric; getMetric appears at 7001 and 7005.
        new NetflixMslError(7002, putMetric.CompositeMetrics.set, "Identity in challenge doesn't match device identity");
        new NetflixMslError(7003, putMetric.CompositeMetrics.set, StringTableAdapterF.lookupLabel2(3867));
        new NetflixMslError(7004, putMetric.CompositeMetrics.set, StringTable4.decodeString5(3868));
        new NetflixMslError(7005, putMetric.CompositeMetrics.getMetric, StringTable7.decodeString1(3870));
        new NetflixMslError(7006, putMetric.CompositeMetrics.set, StringTableAdapterE.lookupLabel(3871));
        new NetflixMslError(7007, putMetric.CompositeMetrics.set, StringTableAdapterD.lookupLabel7(3872));
        new NetflixMslError(7008, putMetric.CompositeMetrics.set, StringTable6.decodeString6(3873));
        // From 7009 to 7017 every code uses the CompositeMetrics constant, giving stored codes
        // 107009 to 107017.
        new NetflixMslError(7009, putMetric.CompositeMetrics.CompositeMetrics, StringTable4.decodeString4(3874));
        new NetflixMslError(7010, putMetric.CompositeMetrics.CompositeMetrics, StringTable2.decodeString5(3875));
        new NetflixMslError(7011, putMetric.CompositeMetrics.CompositeMetrics, StringTableAdapterE.lookupLabel2(3877));
        new NetflixMslError(7012, putMetric.CompositeMetrics.CompositeMetrics, StringTableAdapterD.lookupLabel3(3879));
        new NetflixMslError(7013, putMetric.CompositeMetrics.CompositeMetrics, StringTableAdapterC.lookupLabel3(3880));
        new NetflixMslError(7014, putMetric.CompositeMetrics.CompositeMetrics, StringTableAdapterC.lookupLabel3(3881));
        new NetflixMslError(7015, putMetric.CompositeMetrics.CompositeMetrics, StringTable7.decodeString6(3883));
        new NetflixMslError(7016, putMetric.CompositeMetrics.CompositeMetrics, StringTableAdapterB.lookupLabel3(3885));
        new NetflixMslError(7017, putMetric.CompositeMetrics.CompositeMetrics, StringTable8.decodeString8(3887));
        // Codes 8000 to 8014 use set, except 8005 and 8011, which use getMetric.
        new NetflixMslError(8000, putMetric.CompositeMetrics.set, StringTableAdapterF.lookupLabel4(3888));
        new NetflixMslError(8001, putMetric.CompositeMetrics.set, StringTable6.decodeString6(3890));
        new NetflixMslError(8002, putMetric.CompositeMetrics.set, StringTableAdapterB.lookupLabel7(3891));
        new NetflixMslError(8003, putMetric.CompositeMetrics.set, StringTable9.decodeString6(3892));
        new NetflixMslError(8004, putMetric.CompositeMetrics.set, StringTable9.decodeString7(3893));
        new NetflixMslError(8005, putMetric.CompositeMetrics.getMetric, StringTableAdapterC.lookupLabel1(3894));
        new NetflixMslError(8006, putMetric.CompositeMetrics.set, StringTable2.decodeString8(3895));
        new NetflixMslError(8007, putMetric.CompositeMetrics.set, StringTableAdapterD.lookupLabel1(3896));
        new NetflixMslError(8008, putMetric.CompositeMetrics.set, StringTable1.decodeString4(3897));
        // 8009 and 8010 call the same table method with different keys, 3899 and 3900, so each
        // gets its own message.
        new NetflixMslError(8009, putMetric.CompositeMetrics.set, StringTable7.decodeString8(3899));
        new NetflixMslError(8010, putMetric.CompositeMetrics.set, StringTable7.decodeString8(3900));
        new NetflixMslError(8011, putMetric.CompositeMetrics.getMetric, StringTable5.decodeString6(3901));
        new NetflixMslError(8012, putMetric.CompositeMetrics.set, StringTable8.decodeString6(3902));
        new NetflixMslError(8013, putMetric.CompositeMetrics.set, StringTable1.decodeString6(3904));
        // 8014 is the highest code sent through the offset constructor, giving 108014.
        new NetflixMslError(8014, putMetric.CompositeMetrics.set, StringTableAdapterE.lookupLabel1(3905));
        // Built with the base class directly, so this code gets no offset.
        new MslError(8015, putMetric.CompositeMetrics.set, StringTableAdapterC.lookupLabel1(3906));
    }
    
    /**
     * The code is offset here and passed on with the other two arguments unchanged. The largest
     * code passed in is 8014, so n plus 100000 stays far below the int limit and cannot overflow.
     * Changing the offset shifts every entry in the static block except the one built directly
     * with MslError.
     */
    private NetflixMslError(final int n, final putMetric.CompositeMetrics compositeMetrics, final String s) {
        // Codes of this class are offset by 100000.
        super(n + 100000, compositeMetrics, s);
    }
    
    /**
     * This final override labels each entry with this class's name instead of whatever the base
     * class prints, and no subclass can change it because the class is final.
     */
    @Override
    public final String toString() {
        // String concatenation turns whatever CompositeMetrics() returns into text, including a
        // null reference as null. For example, a returned value X gives NetflixMslError{X}.
        return "NetflixMslError{" + this.CompositeMetrics() + "}";
    }
}
