/*
 * Groups ten optional device fields, from memory size and manufacturer to WebView and form factor
 * details, each absent unless the caller supplies it. Equality, hashing and the text form all walk
 * the fields in the same declaration order, so adding a field means changing all three.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.Optional

/**
 * Absent and Present are distinct values, so an instance built without memoryInMB is never equal
 * to one built with it, whatever the supplied value is.
 */
class PlatformErrorReporter(
  val memoryInMB: Optional<Int> = Optional.Absent,
  val manufacturer: Optional<String> = Optional.Absent,
  val modelName: Optional<String> = Optional.Absent,
  val osApi: Optional<Int> = Optional.Absent,
  val chipset: Optional<String> = Optional.Absent,
  val chipsetHardware: Optional<String> = Optional.Absent,
  val webViewPackageName: Optional<String> = Optional.Absent,
  val webViewVersionName: Optional<String> = Optional.Absent,
  val formFactor: Optional<String> = Optional.Absent,
  val nrdpDeviceModel: Optional<String> = Optional.Absent
)
{
  /**
   * Returns false at the first field that differs. It compares the Optional wrappers themselves
   * rather than unwrapped values.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlatformErrorReporter) return false
    val reporter = other

    if (memoryInMB != reporter.memoryInMB) return false
    if (manufacturer != reporter.manufacturer) return false
    if (modelName != reporter.modelName) return false
    if (osApi != reporter.osApi) return false
    if (chipset != reporter.chipset) return false
    if (chipsetHardware != reporter.chipsetHardware) return false
    if (webViewPackageName != reporter.webViewPackageName) return false
    if (webViewVersionName != reporter.webViewVersionName) return false
    if (formFactor != reporter.formFactor) return false
    if (nrdpDeviceModel != reporter.nrdpDeviceModel) return false

    return true
  }

  /**
   * The first step gives 31 * memoryInMB.hashCode() + manufacturer.hashCode(), and each later
   * field repeats that fold. Int overflow wraps silently, which still yields a usable hash.
   */
  override fun hashCode(): Int {
      var result = memoryInMB.hashCode()
      result = 31 * result + manufacturer.hashCode()
      result = 31 * result + modelName.hashCode()
      result = 31 * result + osApi.hashCode()
      result = 31 * result + chipset.hashCode()
      result = 31 * result + chipsetHardware.hashCode()
      result = 31 * result + webViewPackageName.hashCode()
      result = 31 * result + webViewVersionName.hashCode()
      result = 31 * result + formFactor.hashCode()
      result = 31 * result + nrdpDeviceModel.hashCode()
      return result
  }

  override fun toString(): String {
      return "NGPAndroidSdkConfigParams(memoryInMB=$memoryInMB, manufacturer=$manufacturer, modelName=$modelName, osApi=$osApi, chipset=$chipset, chipsetHardware=$chipsetHardware, webViewPackageName=$webViewPackageName, webViewVersionName=$webViewVersionName, formFactor=$formFactor, nrdpDeviceModel=$nrdpDeviceModel)"
  }
}
