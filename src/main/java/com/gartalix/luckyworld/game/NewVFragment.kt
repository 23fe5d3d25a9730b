package com.gartalix.luckyworld.game

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.gartalix.luckyworld.R

/**
 * Hosts the game and its results; a new instance starts a fresh game.
 */
class NewVFragment : NavHostFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController.setGraph(R.xml.nav_graph)
    }
}
