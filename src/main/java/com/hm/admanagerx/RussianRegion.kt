package com.hm.admanagerx

import com.google.gson.annotations.SerializedName

/** Remote config "is_russian" value, e.g. {"region_info":{"region":"en"}}; region "ru" picks the Yandex ad stack. */
class RussianRegion(@SerializedName("region_info") val regionInfo: RegionInfo) {
    class RegionInfo(@SerializedName("region") val region: String)
}
