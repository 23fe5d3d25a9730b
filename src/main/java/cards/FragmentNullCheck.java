package cards;

import com.gartalix.luckyworld.game.GameFragment;

import java.util.Objects;

/** Verifica que a referência do fragmento não é nula */
public final class FragmentNullCheck implements Runnable {
    /** Fragmento do jogo */
    public final GameFragment fragment;

    /**
     * Criar uma instância de FragmentNullCheck.
     *
     * @param gameFragment referência do fragmento.
     */
    public FragmentNullCheck(GameFragment gameFragment) {
        this.fragment = gameFragment;
    }

    @Override
    public final void run() {
        // This is the last step of the flip chain; it only throws if the fragment is null and
        // changes no state.
        Objects.requireNonNull(this.fragment);
    }
}
