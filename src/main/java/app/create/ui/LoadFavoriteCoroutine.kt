package app.create.ui

import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.QRCreatedActivity
import app.binding.ResultViewHolder
import kotlin.jvm.internal.Ref

/**
 * Loads the stored creation for the current user id, shows its favourite
 * state in [binding] and writes that state to [favoriteRef].
 */
suspend fun QRCreatedActivity.loadFavorite(favoriteRef: Ref.BooleanRef, binding: ResultViewHolder) {
    // When the DAO is null, no lookup runs and the icon shows as not favourite.
    val daoLazyValue = resultDaoLazy.value
    var creationModel: CreationModel? = null
    if (daoLazyValue != null) {
        // creation must be set before this runs, or this line throws NullPointerException once a
        // DAO exists.
        creationModel = daoLazyValue.getCreationModelWithUserId(creation!!.user_Id)
    }
    var isFav = false
    if (creationModel != null && creationModel.isfavorite) {
        binding.favoriteIcon.setImageResource(R.drawable.favourite_filled)
        isFav = true
    } else {
        binding.favoriteIcon.setImageResource(R.drawable.favourite_empty)
    }
    // A missing record leaves the ref false.
    favoriteRef.element = isFav
}
