/*
 * Holds one country with its cities; expandCity splits it into one SS per city so each entry
 * carries a single city.
 */
package com.fenvenia.fastvpn.data.bean

data class SS(
    /**
     * 包含国家名以及简称 比如 ["United States","US"]
     */
    val respn: List<String>,
    val election: List<City>
) {
    /**
     * New objects built by expandCity or defaultSS start these at 0.
     */
    var iconResId: Int = 0
    var imageResId: Int = 0

    /**
     * Each getter gives null when its list lacks the index, so an empty election list yields a
     * null city.
     */
    val countryName: String?
        get() = try {
            respn[0]
        } catch (e: Throwable) {
            null
        }

    val countryCode: String?
        get() = try {
            respn[1]
        } catch (e: Throwable) {
            null
        }

    val city: City?
        get() = try {
            election[0]
        } catch (e: Throwable) {
            null
        }

    companion object {
        fun defaultSS(countryName: String, cityName: String): SS {
            // The code slot gets a fixed string, and the city gets 0.
            return SS(listOf(countryName, "fenveNia"), listOf(City(0, cityName)))
        }
    }

    fun expandCity(): List<SS> {
        val list = ArrayList<SS>()
        // Every result shares the same respn list; an empty election gives an empty list.
        election.forEach { list.add(SS(respn, listOf(it))) }
        return list
    }

}
