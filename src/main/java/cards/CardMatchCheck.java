package cards;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.gartalix.luckyworld.R;
import com.gartalix.luckyworld.game.GameFragment;

/**
 * Processa o card revelado.
 * Se a imagem do elemento for a imagem alvo ({@link GameFragment#targetImage}):
 * <ul>
 *   <li>Soma 100 pontos ao placar;</li>
 *   <li>Incrementa o número de acertos e atualiza o placar;</li>
 *   <li>Se os acertos igualarem a quantidade de elementos com a imagem alvo,
 *   chama {@link GameFragment#onAllTargetsFound()}.</li>
 * </ul>
 * Caso contrário, retira uma vida e atualiza o placar. Se as vidas chegarem a zero,
 * navega para a tela de resultado, passando a pontuação na chave "K".
 * Por fim, guarda a imagem do card no elemento e o marca como aberto.
 */
public final class CardMatchCheck implements Runnable {
    /** Fragmento do jogo */
    public final GameFragment fragment;

    /** Índice do card de referência */
    public final int index;

    /** Índice da imagem em {@link GameFragment#cardImages} */
    public final int imageIndex;

    @Override
    public final void run() {
        // The check reads the element's stored image before it is overwritten below, so the
        // comparison uses the previous value rather than cardImages[imageIndex].
        if (fragment.gameElements.get(index).image == fragment.targetImage) {
            fragment.score += 100;
            fragment.hits += 1;
            fragment.updateStats();
            int targets = 0;
            // Targets are recounted on every hit; all-found fires when hits equals this count,
            // e.g. 3 target elements and the third hit.
            for (GameElement element : this.fragment.gameElements) if (element.image == this.fragment.targetImage) targets++;
            if (fragment.hits == targets) {
                fragment.onAllTargetsFound();
            }
        } else {
            fragment.lives -= 1;
            fragment.updateStats();
            // The test is exact equality, so lives that go below zero do not trigger navigation
            // again.
            if (fragment.lives == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("K", fragment.score);
                NavHostFragment.findNavController(fragment).navigate(R.id.ressFragment, bundle);
            }
        }
        // This runs for hits and misses alike, including after navigating to the result screen.
        fragment.gameElements.get(index).image = fragment.cardImages[imageIndex];
        fragment.gameElements.get(index).open = true;
    }

    /**
     * Criar uma instância de CardMatchCheck.
     *
     * @param gameFragment Referência do fragmento do jogo.
     * @param index        Índice do card.
     * @param imageIndex   Índice da imagem do card.
     */
    public CardMatchCheck(GameFragment gameFragment, int index, int imageIndex) {
        this.fragment = gameFragment;
        this.index = index;
        this.imageIndex = imageIndex;
    }
}
