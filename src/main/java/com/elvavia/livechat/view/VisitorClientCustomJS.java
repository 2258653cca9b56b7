/*
 * Builds JavaScript source strings for the chat page. One script reads the visitor guid, server
 * and site id from Comm100API and passes them to a native handler. Another injects CSS that hides
 * title-bar buttons. A third pre-fills pre-chat form fields from values supplied by the app.
 */
package com.elvavia.livechat.view;

import com.elvavia.livechat.model.CustomField;
import com.elvavia.livechat.model.SystemField;

import java.util.Vector;

public class VisitorClientCustomJS {

    public static final String kChatReadyInfoGuid = "guid";
    public static final String kChatReadyInfoServer = "server";
    public static final String kChatReadyInfoSiteId = "siteId";
    /**
     * Name of the window object the host must expose; the script calls its onChatReady with
     * server, siteId and guid, the same order as VisitorClientCore.chatReady takes them.
     */
    public static final String kChatReadyHandler = "chatOnReadyHandler";

    public static String chatReadyScript() {
        StringBuilder script = new StringBuilder();
        // The property names come from the constants above, so the object literal and the call
        // that reads it always agree.
        script.append("var chat_ready_info = {")
                .append(String.format("  %s: Comm100API.get('livechat.visitor.guid'),", kChatReadyInfoGuid))
                .append(String.format("  %s: Comm100API.main,", kChatReadyInfoServer))
                .append(String.format("  %s: Comm100API.site_id", kChatReadyInfoSiteId))
                .append("};")
                .append(String.format("window.%s.onChatReady(chat_ready_info.%s, chat_ready_info.%s, chat_ready_info.%s);", kChatReadyHandler, kChatReadyInfoServer, kChatReadyInfoSiteId, kChatReadyInfoGuid));
        return script.toString();
    }

    public static String hideCloseLinkScript() {
        StringBuilder script = new StringBuilder();
        script.append("var style = document.createElement('style');");
        // Hides every .title-buttons__operation element except the one with btn-end-chat, and
        // removes the title padding of the bubble window.
        script.append("style.innerHTML = '.title-buttons__operation:not(.btn-end-chat){display:none}.window--bubble .main-container .window__title{padding:0!important}';");
        script.append("document.head.appendChild(style);");
        return script.toString();
    }

    // Escapes a value for use inside a single-quoted JavaScript string.
    private static String escapeJs(Object value) {
        // A null value becomes the text "null". Backslashes are escaped first so that the
        // backslashes added for quotes and newlines are not doubled; for example, O'Neil becomes
        // O\'Neil.
        String text = String.valueOf(value);
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * System fields are keyed by type and custom fields by label. In the page, each pre-chat field
     * whose type matches takes that value first, then a label match is tried, and any other field
     * is left unchanged. Empty vectors give a script that sets the fields back as they were.
     */
    public static String buildPrechatfillingScript(Vector<SystemField> systemFields, Vector<CustomField> customFields, boolean isSkipPreChat) {
        StringBuilder script = new StringBuilder();
        script.append("  var visitor_info_with_type = {};");
        script.append("  var visitor_info_with_label = {};");

        for (int index = 0; index < systemFields.size(); index++) {
            SystemField f = systemFields.get(index);
            // Later entries with the same type or label overwrite earlier ones in the JavaScript
            // object.
            script.append(String.format("  visitor_info_with_type['%s'] = '%s';", escapeJs(f.getType()), escapeJs(f.getValue())));
        }

        for (int index = 0; index < customFields.size(); index++) {
            CustomField f = customFields.get(index);
            script.append(String.format("  visitor_info_with_label['%s'] = '%s';", escapeJs(f.getLabel()), escapeJs(f.getValue())));
        }

        script.append("  var fields = Comm100API.get('livechat.prechat.fields', Comm100API.main_code_plan);");
        script.append("  var newFields = fields.map(function(field) {");
        // Comparing with undefined rather than truthiness lets an empty-string value still replace
        // the field's value.
        script.append("    if(visitor_info_with_type[field.type] !== undefined) {");
        script.append("      return Object.assign({}, field, { value: visitor_info_with_type[field.type] });");
        script.append("    }");
        script.append("    if(visitor_info_with_label[field.label] !== undefined) {");
        script.append("      return Object.assign({}, field, { value: visitor_info_with_label[field.label] });");
        script.append("    }");
        script.append("    return field;");
        script.append("  });");
        script.append("  Comm100API.set('livechat.prechat.fields', newFields, Comm100API.main_code_plan);");

        // The skip flag is only ever set to true; passing false leaves the page's own setting
        // alone.
        if (isSkipPreChat) {
            script.append("  Comm100API.set('livechat.prechat.isSkip', true);");
        }

        return script.toString();
    }
}
