/*
 * Declares the language file's single default entry, entity_name, given as gradient markup.
 */
package com.caltevia.timberAddon.storage;

import com.galravia.utils.file.FileChecker;

public class LangStorage extends FileChecker {
    public LangStorage(String filedir) {
        super(filedir);
    }

    @Override
    public void needle() {
        addParam("entity_name", "<gradient:#C75757:#ED538E>Forest guard</gradient>");
    }
}
