/*
 * Holds one user's guid, profile name, non-member flag and membership status, set either by
 * parsing a JSON string or directly from given values. The JSON constructor and toString use the
 * same four keys, with toString writing the status as its raw value. After construction nothing
 * reassigns the fields, so each getter returns what the chosen constructor stored.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.graphql.data.type.MembershipStatus;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable9;

public final class DefaultUser implements User {
    private String userGuid;
    private String profileName;
    private boolean nonMember;
    private MembershipStatus membershipStatus;

    public DefaultUser(String jsonStr) {
        try {
            JSONObject jo; 
            // Empty input is parsed as an empty object, so every field below takes its missing-key
            // default instead of failing the parse.
            if (StringUtils.isEmpty(jsonStr)) {
                jo = new JSONObject();
            } else {
                jo = new JSONObject(jsonStr);
            }
            
            userGuid = !jo.isNull("userGuid")
                    ? jo.getString("userGuid") : null;
            profileName = !jo.isNull("profileName")
                    ? jo.getString("profileName") : null;
            // A missing or null isNonMember counts as a non-member, the opposite of boolean's
            // default of false.
            nonMember = !jo.isNull("isNonMember")
                    ? jo.getBoolean("isNonMember") : true;
            String statusString = !jo.isNull("membershipStatus")
                    ? jo.getString("membershipStatus") : null;
            // A missing status becomes UNKNOWN, while a present string is passed to safeValueOf
            // rather than valueOf.
            membershipStatus = statusString != null 
                    ? MembershipStatus.Companion.safeValueOf(statusString) 
                    : MembershipStatus.UNKNOWN;
        } catch (JSONException e) {
            // Malformed JSON or a value of the wrong type is only logged, so fields not yet
            // assigned keep Java defaults: null strings, nonMember false (not true as for a
            // missing key) and a null status.
            Log.e("User", "failed to create json string=" 
                    + jsonStr + " exception =" + e);
        }
    }

    /**
     * Stores the values as given with no checks, so status may be null.
     */
    public DefaultUser(String uid, String pname, boolean isNonMember,
            MembershipStatus status) {
        userGuid = uid;
        profileName = pname;
        nonMember = isNonMember;
        membershipStatus = status;        
    }

    @Override
    public final MembershipStatus getMembershipStatus() {
        return membershipStatus;
    }

    @Override
    public final String getProfileName() {
        return profileName;
    }

    @Override
    public final String getUserGuid() {
        return userGuid;
    }

    @Override
    public final boolean isNonMember() {
        return nonMember;
    }
    
    @Override
    public final String toString() {
        String tag = StringTable2.getString(13264);
        JSONObject o = new JSONObject();
        try {
            o.put("userGuid", getUserGuid());
            o.put("profileName", getProfileName());
            o.put("isNonMember", isNonMember());
            MembershipStatus status = this.membershipStatus;
            // Status can be null here only after the value constructor got null or a parse failed;
            // the key is then omitted.
            if (status != null) {                
                o.put("membershipStatus", status.getRawValue());                
            }
        } catch (JSONException e) {
            Log.e(tag, StringTable9.getString(13265) + e);
        }
        Log.d(tag, "user string= %s", o);
        return o.toString();
    }    
}
