package cards;

import android.widget.ImageView;

import com.gartalix.luckyworld.game.GameFragment;

/**
 * Gira o card até 90° em 300 ms e ao final executa {@link CardFlipFinish}.
 */
public final class CardFlipSwap implements Runnable {

    /** Imagem do card animado */
    public final ImageView imageView;

    /** Fragmento do jogo */
    public final GameFragment fragment;

    /**
     * Criar uma instância de CardFlipSwap.
     *
     * @param imageView referência da imagem do card animado.
     * @param fragment  referência do fragmento do jogo.
     */
    public CardFlipSwap(ImageView imageView, GameFragment fragment) {
        this.imageView = imageView;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // At 90° the card is edge-on, so CardFlipFinish can change the image without the change
        // being seen.
        imageView.animate().withLayer().rotationY(90.0f).setDuration(300L).withEndAction(new CardFlipFinish(this.fragment, imageView)).start();

    }
}
