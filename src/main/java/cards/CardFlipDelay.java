package cards;

import android.widget.ImageView;

import com.gartalix.luckyworld.game.GameFragment;

/** Aguarda 1500 ms com o card exibido e então executa {@link CardFlipSwap} */
public final class CardFlipDelay implements Runnable {

    /** Imagem do card animado. É passada pela ação {@link CardFlipStart} */
    public final ImageView imageView;

    /** Fragmento do jogo */
    public final GameFragment fragment;

    /**
     * Criar uma instância de CardFlipDelay.
     *
     * @param imageView imagem do card animado.
     * @param fragment  fragmento atual.
     */
    public CardFlipDelay(ImageView imageView, GameFragment fragment) {
        this.imageView = imageView;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The animation changes no property; it only serves as a 1500 ms wait before the end
        // action, keeping the card face visible that long.
        imageView.animate().setDuration(1500L).withEndAction(new CardFlipSwap(imageView, this.fragment)).start();
    }
}
