/*
 * Writes a list of Favorite items through FavoriteDao once a database is obtained from
 * GetDatabase. It emits null rather than the list, so subscribers learn only that the write
 * finished.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.FavoriteDao;
import com.cyvano.vpn.models.Favorite;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

class StoreFavorite {

    private final GetDatabase getDatabase;
    private final FavoriteDao favoriteDao;

    @Inject
    StoreFavorite(GetDatabase getDatabase, FavoriteDao favoriteDao) {
        this.getDatabase = getDatabase;
        this.favoriteDao = favoriteDao;
    }

    public Observable<Void> execute(final List<Favorite> favoriteList) {
        return getDatabase.execute().map(sqLiteDatabase -> {
            favoriteDao.storeItems(sqLiteDatabase, favoriteList.toArray(new Favorite[favoriteList.size()]));
            // Void has no instance, so null is the only value this map can return.
            return null;
        });
    }
}
