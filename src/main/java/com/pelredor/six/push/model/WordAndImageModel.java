package com.pelredor.six.push.model;

import java.util.List;

/**
 * A category of the game's word and picture library (getGameWordAndImage).
 */
public class WordAndImageModel {
    private String typeName;
    private List<GameResourcesBean> gameResources;

    public String getTypeName() {
        return typeName;
    }

    public List<GameResourcesBean> getGameResources() {
        return gameResources;
    }

    /** content: the word, or the picture's URL. */
    public static class GameResourcesBean {
        private String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
