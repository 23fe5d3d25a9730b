package cards;

/**
 * Elemento/cartão do jogo. A variável booleana {@link #open} indica se o cartão está aberto.
 * A variável {@link #image} guarda o ID da imagem do cartão.
 */
public final class GameElement {
    /**
     * Both fields are mutable and feed equals and hashCode, so changing a card held in a hash set
     * or as a map key makes it unreachable there.
     */
    public boolean open = false;
    public int image = 0;

    @Override
    public String toString() {
        return "GameElement(open=" + open + ", image=" + image + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof GameElement)) return false;

        if (open != ((GameElement) o).open) {
            return false;
        }
        return image == ((GameElement) o).image;
    }

    @Override
    public int hashCode() {
        // Example: open=true, image=5 gives 31 * 1 + 5 = 36.
        int result = (open ? 1 : 0);
        result = 31 * result + Integer.hashCode(image);
        return result;
    }
}
