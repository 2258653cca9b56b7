/*
 * Describes one item through getters for its identifier, name, version name, icon attribute and
 * several dozen typed parts. Some parts come grouped in kotlin Pair and Triple values. It also has
 * two calls that produce new objects: bindItem maps a CertificateChain to a BoundItem, and
 * openContextMenu returns a MenuInstance. Implementations decide how each part is produced, and
 * the interface sets no order for calling them.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.Pair;
import kotlin.Triple;

public interface ItemDescriptor {
    ComponentBundle getComponentBundle();

    ComponentConfig getComponentConfig();

    ComponentStatus getComponentStatus();

    ViewSource getViewSource();

    BoundItem bindItem(CertificateChain certificateChain);

    String getIdentifier();

    IconAttribute getIconAttribute();

    /**
     * Returns three parts together, in the order sensitivity level, long-click action, agent
     * request.
     */
    Triple<SensitivityLevel, LongClickAction, AgentRequest> getEntries();

    KeySource getKeySource();

    ThreadIdProvider getThreadIdProvider();

    LongValueMap getColor();

    ReflectiveDecoder getSize();

    ItemListSupplier getWidth();

    Lookup getHeight();

    Pair<PairLeft, PairRight> getPair();

    StringDecoder getStyle();

    StringPayload getMargin();

    ItemListPayload getItems();

    ListRequest getListRequest();

    KeepScreenState getKeepScreenState();

    EntryTable getEntryTable();

    ExtraInfo getExtra();

    RightInfo getRightValue();

    ListMeta getListMeta();

    String getName();

    ListPayload getListPayload();

    String getVersionName();

    SensitivityInfo getContentSensitivity();

    SuccessState getExplicitStyle();

    SequenceCursor getKeepScreenOn();

    ComponentTimings getTimings();

    LeftKeyInfo getLookup();

    ReflectiveSignalProbe getProbe();

    ConsentState getAnchor();

    CpuTimePayload getScale();

    ReceiveListener getListener();

    /**
     * Returns three parts together, in the order sensitivity meta, subtitle value, string task.
     */
    Triple<SensitivityMeta, SubtitleValue, StringTask> getSnapshotTriple();

    PivotValue getSource();

    ExclusionRects getExclusions();

    MenuInstance openContextMenu();

    ObfuscatedStringProvider getState();

    LongValueWrapper getFrame();

    ContextMenuOpener getContentDescription();

    IntegerResult getSensitivity();

    ItemInfo getLongClickListener();

    PivotData getPivot();

    ScrollState getScroll();

    TimestampValue getTimestamp();

    IntPayload getIntPayload();

    FingerprintResponse getResponse();

    StringSupplier getSupplier();

    BooleanFlags getRect();

    PaddingInfo getTransform();
}
