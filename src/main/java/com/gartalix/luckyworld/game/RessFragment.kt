package com.gartalix.luckyworld.game

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gartalix.luckyworld.R
import com.gartalix.luckyworld.databinding.FragmentRessBinding
import java.util.Random

class RessFragment : Fragment(){

    companion object{
        private const val defaultIndex : Int = 0
    }

    private lateinit var binding: FragmentRessBinding
    private var rand : Random = Random()
    private val names = arrayListOf<String>(
        "Pimiua", "Jeanrrtag", "Ppikende", "Karetny", "Orea", "Aeyen", "Woodero", "Hubel",
        "Tamaxmarch", "Sempnane", "Nklanonl", "Daiu", "Nghaighne", "Shang",
        "Tureanant", "Rnaediano", "Graverna", "Adrasarcha", "Yansy"
    );

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentRessBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // This is 0 when "K" is absent. It is null only when there are no arguments, and then the
        // cast below throws.
        val score = arguments?.getInt("K")
        binding.button.setOnClickListener {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .replace(R.id.result, NewVFragment())
                .commit()
        }
        //range 10000, 6000, 5000

        val rivals = arrayListOf<Int>()
        // These three draws give about 10000..12999, 6000..8999 and 5000..6199.
        rivals.add(rand.nextInt(3000) + 10000)
        rivals.add(rand.nextInt(3000) + 6000)
        rivals.add(rand.nextInt(1200) + 5000)
        if (rivals.size > 1) {
            // Sorting is needed because the lower two ranges overlap (6000..6199). After it,
            // rivals[0] <= rivals[1] <= rivals[2].
            rivals.sort()
        }
        // The three checks run weakest-first, one after another. Each later matching block
        // overwrites the texts set by an earlier one, so the final rows come from the best rank
        // that the score reaches.
        // Any score above rivals[1] or rivals[2] is also above rivals[0], so this branch also runs
        // for those scores, and the checks after it overwrite its rows.
        if ((score as Int) > rivals[defaultIndex]) {
            binding.tVi1.text = "1. ${names[rand.nextInt(names.size)]} ${rivals[2]}"
            binding.tVi2.text = "2. ${names[rand.nextInt(names.size)]} ${rivals[1]}"
            binding.tVi3.text = "3. You $score"
            binding.tVi4.text = ""
            binding.textView6.text = ""
        } else {
            binding.tVi3.text = "3. ${names[rand.nextInt(names.size)]} ${rivals[0]}"
            // When the score beats none of the rivals, it is shown at a random rank from 20 to 119,
            // below an ellipsis row.
            binding.tVi4.text = "${rand.nextInt(100) + 20}. You $score"
            binding.textView6.text = ". . ."
        }
        if (score > rivals[defaultIndex+1]) {
            binding.tVi1.text = "1. ${names[rand.nextInt(names.size)]} ${rivals[2]}"
            binding.tVi2.text = "2. You $score"
            binding.tVi3.text = "3. ${names[rand.nextInt(names.size)]} ${rivals[1]}"
            binding.tVi4.text = ""
            binding.textView6.text = ""
        } else {
            binding.tVi2.text = "2. ${names[rand.nextInt(names.size)]} ${rivals[1]}"
        }
        if (score > rivals[defaultIndex+2]) {
            binding.tVi1.text = "1. You $score"
            binding.tVi2.text = "2. ${names[rand.nextInt(names.size)]} ${rivals[2]}"
            binding.tVi3.text = "3. ${names[rand.nextInt(names.size)]} ${rivals[1]}"
            binding.tVi4.text = ""
            binding.textView6.text = ""
        } else {
            binding.tVi1.text = "1. ${names[rand.nextInt(names.size)]} ${rivals[2]}"
        }
    }
}
