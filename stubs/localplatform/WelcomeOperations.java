/*
 * Part of the platform server stand-in (LocalPlatformServer): the kids welcome screen's billboard
 * (KidsImage). It answers the billboard a test gives it (setKidsBillboard: the game and its image)
 * as kidsImage { entity { id entityKey image { url trackingId } } }, each answer with a new
 * trackingData.requestId and image trackingId; with no billboard, kidsImage is null.
 */
package localplatform;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public final class WelcomeOperations {
    private Integer gameId;
    private String imageUrl;
    private int answers;

    void register(Map<String, Function<JsonObject, JsonObject>> handlers) {
        handlers.put("KidsImage", this::kidsImage);
    }

    synchronized void clear() {
        gameId = null;
        imageUrl = null;
    }

    /** The kids billboard: the game it shows and its image. Only a test calls this. */
    public synchronized void setKidsBillboard(int gameId, String imageUrl) {
        this.gameId = gameId;
        this.imageUrl = imageUrl;
    }

    private synchronized JsonObject kidsImage(JsonObject variables) {
        JsonObject data = new JsonObject();
        if (gameId == null) {
            data.add("kidsImage", JsonNull.INSTANCE);
        } else {
            JsonObject image = new JsonObject();
            image.addProperty("url", imageUrl);
            image.addProperty("trackingId", "kids-billboard-" + (++answers));
            JsonObject entity = new JsonObject();
            entity.addProperty("id", String.valueOf(gameId));
            entity.addProperty("entityKey", "Game:" + gameId);
            entity.add("image", image);
            JsonObject kidsImage = new JsonObject();
            kidsImage.add("entity", entity);
            data.add("kidsImage", kidsImage);
        }
        JsonObject trackingData = new JsonObject();
        trackingData.addProperty("requestId", UUID.randomUUID().toString());
        data.add("trackingData", trackingData);
        return data;
    }
}
