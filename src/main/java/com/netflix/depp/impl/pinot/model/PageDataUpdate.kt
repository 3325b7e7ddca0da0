package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionFragment

/**
 * Returns a copy of this page in which the section at [index] takes [item] and the artwork url
 * read from it. Other sections, and sections of a type not handled here, are kept as they are.
 *
 * @param [index] position of the section to update.
 * @param [item] the section fragment to put in its place.
 * @return the page with the updated section list
 *
 */
internal fun ServerElementPageData.PageData.withUpdatedSection(
    index: Int,
    item: SectionFragment
) = ServerElementPageData.PageData(
    pageInfo = pageInfo,
    sections = sections
        .mapIndexed { mapIndex, sectionData -> if (mapIndex == index) {
            // Only these three types are replaced. At the given index, any other type keeps its
            // old fragment. The new imageUrl comes from the new item, so a missing header clears
            // the previous url.
            when (sectionData) {
                is ServerElementSectionData.CollectionSectionData -> sectionData.copy(
                    item = item,
                    imageUrl = item.onCollectionSection?.header?.artwork?.image?.url,
                    list = sectionData.list
                )

                is ServerElementSectionData.CompositeMetricsSectionData -> sectionData.copy(
                    item = item,
                    imageUrl = item.onCompositeSection?.header?.artwork?.image?.url,
                    list = sectionData.list
                )

                is ServerElementSectionData.SingleExperienceSectionData -> sectionData.copy(
                    item = item,
                    imageUrl = item.onExperienceSection?.header?.artwork?.image?.url,
                    list = sectionData.list
                )

                else -> sectionData
            }
        } else {
            // An index outside the list changes nothing, and the page comes back with the same
            // sections.
            sectionData
        } }
)
