/*
 * Builds one Pop for each JSON server, naming its country in the device language, and hands the
 * whole list to StorePops. The list is built at call time, before anything is stored. updatePop is
 * separate from that path: it writes a single Pop through PopDao once the database is emitted,
 * then re-emits that Pop.
 */
package com.cyvano.vpn.http.interactor.update

import com.cyvano.db.sqlite.GetDatabase
import com.cyvano.vpn.db.sqlite.dao.PopDao
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.interactor.store.StorePops
import com.cyvano.vpn.models.Pop
import java.util.LinkedList
import java.util.Locale
import javax.inject.Inject
import rx.Observable

class UpdatePops @Inject constructor(
        private val storePops: StorePops,
        private val getDatabase: GetDatabase,
        private val popDao: PopDao,
        private val deviceInfo: DeviceInfo
) {

    fun execute(serverList: List<JsonServer>): Observable<MutableList<Pop>> {
        return storePops.store(generatePops(serverList))
    }

    private fun generatePops(serverList: List<JsonServer>): MutableList<Pop> {
        val popList = LinkedList<Pop>()

        // Servers are not merged, so two servers that share a pop produce two entries, kept in
        // input order.
        for (jsonServer: JsonServer in serverList) {
            val countryCode = jsonServer.country
            // The device language is paired with the server's country code, so the country is
            // named in that language; for example, "de" with "FR" gives "Frankreich".
            val countryDisplay = getCountryDisplay(Locale(deviceInfo.deviceLanguage, countryCode))

            val pop = Pop.builder()
                    .name(jsonServer.pop)
                    .city(jsonServer.city)
                    .country(countryDisplay)
                    .countryCode(countryCode)
                    .latitude(jsonServer.latitude)
                    .longitude(jsonServer.longitude)
                    .build()

            popList.add(pop)
        }

        return popList
    }

    fun updatePop(pop: Pop): Observable<Pop> {
        return getDatabase.execute()
                .map { sqLiteDatabase ->
                    popDao.update(sqLiteDatabase, pop)
                    // Emits the Pop that was passed in, not a value read back from the database.
                    pop
                }
    }

    private fun getCountryDisplay(countryLocale: Locale): String {
        return countryLocale.getDisplayCountry(countryLocale)
    }

}
