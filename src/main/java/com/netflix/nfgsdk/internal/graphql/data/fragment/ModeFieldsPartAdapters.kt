package com.netflix.nfgsdk.internal.graphql.data.fragment

// ModeAdapters and ConsentAdapters name the adapters of ModeFields' parts by these names; the
// adapters themselves are in the tree under others: the localized-string fragment (`value`) for
// texts and descriptions, the text-input fragment for inputs, and the consent fragment.
internal object TextFieldsAdapters {
  val TextFieldsAdapter = ValueFragmentResponseAdapter.ValueFragmentAdapter
}

internal object DescriptionFieldsAdapters {
  val DescriptionFieldsAdapter = ValueFragmentResponseAdapter.ValueFragmentAdapter
}

internal object LabelFragmentAdapters {
  val LabelFragmentAdapter = ValueFragmentResponseAdapter.ValueFragmentAdapter
}

internal object InputFieldsAdapters {
  val InputFieldsAdapter = InputFieldResponseAdapter.InputFieldAdapter
}

internal object ConsentFieldsAdapters {
  val ConsentFieldsAdapter = ConsentAdapters.ConsentAdapter
}
