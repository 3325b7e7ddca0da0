/*
 * Captures the launch of a pft test run as a tracked action event that is also marked Exclusive.
 * The constructor stores the run type, source-code reference, run identifiers, scenario name,
 * views and command along with the tracking info. toJSONObject copies them onto the JSON that
 * ActionTracked builds. It uses the object helper for the typed model values and the string helper
 * for the three String fields.
 */
package com.netflix.cl.model.event.session.action.pft;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.ActionTracked;
import com.netflix.cl.model.pft.RunType;
import com.netflix.cl.model.pft.SourceCodeReference;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringCatalog;
import unnamed.StringDictionary;
import unnamed.StringIndex;
import unnamed.StringRegistry;
import unnamed.StringRepository;
import unnamed.StringStore;
import unnamed.StringTable;

/**
 * Run a test
 */
public class RunTest extends ActionTracked implements Exclusive {

  private AppView parentView;
  private RunType runType;
  private SourceCodeReference sourceCodeReference;
  private CommandValue command;
  private AppView view;
  private String runId;
  private String dtaRunId;
  private String scenarioName;

  /**
   * Eight positional values come before trackingInfo. runId, dtaRunId and scenarioName are three
   * adjacent Strings, so if callers pass them in the wrong order, the values land under the wrong
   * JSON keys with no compile error.
   */
  public RunTest(final AppView parentView, final RunType runType,
      final SourceCodeReference sourceCodeReference, final CommandValue command, final AppView view,
      final String runId, final String dtaRunId, final String scenarioName, final TrackingInfo trackingInfo) {
    super(trackingInfo);
    addContextType("pft.RunTest");
    this.parentView = parentView;
    this.runType = runType;
    this.sourceCodeReference = sourceCodeReference;
    this.command = command;
    this.view = view;
    this.runId = runId;
    this.dtaRunId = dtaRunId;
    this.scenarioName = scenarioName;
  }

  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringIndex.get(4043), this.parentView);
    // In the shown events, lookups 4437 and 4438 appear only here. Indexes 4042, 4043 and 4052 are
    // shared with the other action events.
    ExtCLUtils.addObjectToJson(json, StringRepository.resolve(4437), this.runType);
    ExtCLUtils.addObjectToJson(json, StringTable.load(4438), this.sourceCodeReference);
    ExtCLUtils.addObjectToJson(json, StringCatalog.decode(4052), this.command);
    ExtCLUtils.addObjectToJson(json, StringDictionary.fetch(4042), this.view);
    ExtCLUtils.addStringToJson(json, StringStore.decode(4440), this.runId);
    ExtCLUtils.addStringToJson(json, StringRegistry.fetch(4441), this.dtaRunId);
    ExtCLUtils.addStringToJson(json, StringTable.lookup(4442), this.scenarioName);
    return json;
  }
}
