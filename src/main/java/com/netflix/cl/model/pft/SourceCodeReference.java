/*
 * Stores a branch name, a commit hash and a repository URL as plain strings. It writes all three
 * as string entries onto the JSON object from the parent Data class.
 */
package com.netflix.cl.model.pft;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable7;
import unnamed.StringTable8;
import unnamed.StringTable9;

public class SourceCodeReference extends Data {

    private String branchName;

    private String commitHash;

    private String repositoryUrl;

    public SourceCodeReference(
            String branchName,
            String commitHash,
            String repositoryUrl) {
        this.branchName = branchName;
        this.commitHash = commitHash;
        this.repositoryUrl = repositoryUrl;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Keys come from three different tables with consecutive ids 4682 to 4684, matched in
        // order to branchName, commitHash and repositoryUrl.
        JSONObject json = super.toJSONObject();
        // JSON keys are decoded at runtime from the string tables
        ExtCLUtils.addStringToJson(json, StringTable7.decode(4682), branchName);
        ExtCLUtils.addStringToJson(json, StringTable8.decodeString(4683), commitHash);
        ExtCLUtils.addStringToJson(json, StringTable9.decodeName(4684), repositoryUrl);
        return json;
    }
}
