/*
 * Stores the subscription catalog and several app settings in SharedPreferences through the
 * preferences wrapper, with the catalog kept as one JSON string. The same class also fills other
 * roles, chosen by kind: a word-boundary finder over text, a string iterator, two value mappers, a
 * toolbar requester and a holder for window inset bounds. In the catalog role, readers call
 * loadCatalog(false), which tries the current format, then the legacy format, then an empty
 * catalog. Each writer loads with strict true, edits a copy through Catalog.copy and hands it to
 * saveCatalog. The active subscription and current node are resolved from selectedSubscriptionId
 * and selectedNodeKey, and routing policies are kept in a map keyed by subscription id.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.WindowInsetsAnimation;

import io.nekohasekai.libbox.StringIterator;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.security.SecureRandom;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * The fields state and storage hold different objects per kind, and each method casts them to the
 * type its role expects, so calling a method that belongs to another role fails with a
 * ClassCastException.
 */
public final class CatalogStore implements ValueMapper, StringIterator, WordBoundaryFinder {
   /**
    * Set once by the constructor; 3 comes from the preferences constructor, 8 from the
    * inset-bounds constructor and is the only value toString treats specially.
    */
   public final byte kind;
   public Object state;
   public Object storage;

   /**
    * Kinds 5 and 7 get fresh containers in both fields; every other kind leaves storage null and
    * marks state Uninitialized, which requestToolbar checks before doing anything.
    */
   public CatalogStore(byte kind) {
      this.kind = kind;
      switch (kind) {
         case 5:
            storage = new TaggedObject((byte) 14);
            state = new SizedBuffer(16);
            return;
         case 7:
            storage = new ReferenceArray(new Reference[16]);
            state = new ReferenceQueue<>();
            return;
         default:
            state = InitState.Uninitialized;
            return;
      }
   }

   /**
    * Fills 32 bytes from a new SecureRandom, encodes them with ByteEncoding.variant and strips
    * trailing '=' characters, so the result length depends only on that encoding.
    */
   public static String generateKey() {
      byte[] bytes = new byte[32];
      new SecureRandom().nextBytes(bytes);
      return StringHelpers.trimEnd(ByteEncoding.encode(ByteEncoding.variant, bytes), '=');
   }

   /** Активная подписка: выбранная, иначе содержащая выбранную ноду, иначе первая непустая. */
   public static Subscription findActiveSubscription(Catalog catalog) {
      // Resolution runs in three passes. First, the subscription whose id equals
      // selectedSubscriptionId and which holds a node whose nodeKey equals selectedNodeKey.
      // Second, if nodeKey is non-null, the first subscription holding that node key. Third, the
      // first subscription with any nodes, and finally ListHelpers.first of the whole list.
      List subscriptions = catalog.subscriptions;
      String nodeKey = catalog.selectedNodeKey;
      Iterator iterator = subscriptions.iterator();
      Object match;
      search:
      while (true) {
         if (!iterator.hasNext()) {
            match = null;
            break;
         }
         match = iterator.next();
         Subscription candidate = (Subscription) match;
         // A subscription with the selected id is still skipped when it no longer holds the
         // selected node, so the node key must match as well.
         if (!Equality.areEqual(candidate.id, catalog.selectedSubscriptionId)) {
            continue;
         }
         List nodes = candidate.nodes;
         if (nodes != null && nodes.isEmpty()) {
            continue;
         }
         Iterator nodeIterator = nodes.iterator();
         do {
            if (!nodeIterator.hasNext()) {
               continue search;
            }
         } while (!NodeKeys.nodeKey((ProxyNode) nodeIterator.next()).equals(nodeKey));
         // Reached only when the inner do-while found the node key, leaving match as that
         // subscription.
         break;
      }
      Subscription selected = (Subscription) match;
      if (selected == null) {
         Subscription byNode;
         if (nodeKey != null) {
            Iterator byNodeIterator = subscriptions.iterator();
            searchByNode:
            while (true) {
               Object candidate;
               if (byNodeIterator.hasNext()) {
                  candidate = byNodeIterator.next();
                  List nodes = ((Subscription) candidate).nodes;
                  if (nodes != null && nodes.isEmpty()) {
                     continue;
                  }
                  Iterator nodeIterator = nodes.iterator();
                  do {
                     if (!nodeIterator.hasNext()) {
                        continue searchByNode;
                     }
                  } while (!NodeKeys.nodeKey((ProxyNode) nodeIterator.next()).equals(nodeKey));
               } else {
                  candidate = null;
               }
               byNode = (Subscription) candidate;
               break;
            }
         } else {
            byNode = null;
         }
         // Neither the id nor the node key matched, so an empty subscription is passed over in
         // favour of one with nodes.
         if (byNode == null) {
            Object nonEmpty = null;
            Iterator fallbackIterator = subscriptions.iterator();
            while (fallbackIterator.hasNext()) {
               Object candidate = fallbackIterator.next();
               if (!((Subscription) candidate).nodes.isEmpty()) {
                  nonEmpty = candidate;
                  break;
               }
            }
            Subscription fallback = (Subscription) nonEmpty;
            if (fallback == null) {
               return (Subscription) ListHelpers.first(subscriptions);
            }
            return fallback;
         }
         return byNode;
      }
      return selected;
   }

   /**
    * Forwards to the function held in state; used by instances built with the three-argument
    * constructor.
    */
   @Override
   public Object map(Object value) {
      return ((MapFunction) state).apply(value);
   }

   @Override
   public Object mapIn(MappingScope scope, Object value) {
      return ((ScopedFunction) storage).apply(scope, value);
   }

   /**
    * Any Throwable from the preference read, such as a ClassCastException when the key holds a
    * non-boolean value, is turned into false, so a missing or mistyped setting reads as off.
    */
   public boolean isStartupOnBoot() {
      Object value;
      try {
         value = ((SharedPreferences) ((IteratorWrapper) storage).preferences).getBoolean("startup.android.boot.v1", false);
      } catch (Throwable e) {
         value = new CaughtFailure(e);
      }
      Boolean fallback = Boolean.FALSE;
      return (Boolean) (value instanceof CaughtFailure ? fallback : value);
   }

   /**
    * Same failure rule as isStartupOnBoot, but for the launch key.
    */
   public boolean isStartupOnLaunch() {
      Object value;
      try {
         value = ((SharedPreferences) ((IteratorWrapper) storage).preferences).getBoolean("startup.android.launch.v1", false);
      } catch (Throwable e) {
         value = new CaughtFailure(e);
      }
      Boolean fallback = Boolean.FALSE;
      return (Boolean) (value instanceof CaughtFailure ? fallback : value);
   }

   /**
    * preceding returns -1 when no boundary lies before offset. Boundaries that sit on whitespace
    * are skipped, so the result is the start of a word. For "ab cd" with boundaries 0, 2, 3 and 5,
    * previousWordStart(5) returns 3.
    */
   @Override
   public int previousWordStart(int offset) {
      do {
         offset = ((BoundaryIterator) state).preceding(offset);
         if (offset == -1) {
            return -1;
         }
      } while (Character.isWhitespace(((CharSequence) storage).charAt(offset)));
      return offset;
   }

   /**
    * Tests the character before each boundary, so a boundary that only ends a run of spaces is
    * skipped. With boundaries 0, 2, 3 and 5 in "ab cd", nextWordEnd(2) goes past 3, where the
    * space at index 2 precedes it, and returns 5.
    */
   @Override
   public int nextWordEnd(int offset) {
      do {
         offset = ((BoundaryIterator) state).following(offset);
         if (offset == -1) {
            return -1;
         }
      } while (Character.isWhitespace(((CharSequence) storage).charAt(offset - 1)));
      return offset;
   }

   /**
    * A boundary at text.length() also yields -1, because no word can start at the end of the text,
    * and it keeps charAt in range.
    */
   @Override
   public int nextWordStart(int offset) {
      CharSequence text = (CharSequence) storage;
      do {
         offset = ((BoundaryIterator) state).following(offset);
         if (offset == -1 || offset == text.length()) {
            return -1;
         }
      } while (Character.isWhitespace(text.charAt(offset)));
      return offset;
   }

   /**
    * A missing key gives default rules; a stored string that fails to decode throws from
    * decodeFromString instead of falling back.
    */
   public AppRules loadAppRules() {
      String json = ((IteratorWrapper) storage).getString("application.rules.v1");
      if (json != null) {
         AppRules rules = (AppRules) ((Json) state).decodeFromString((KSerializer) AppRules.Companion.serializer(), json);
         if (rules != null) {
            return rules;
         }
      }

      return new AppRules(3);
   }

   @Override
   public boolean hasNext() {
      return ((Iterator) state).hasNext();
   }

   /**
    * Only 2, 6, 12 and 24 are accepted: a stored 6 returns 6, a stored 5 or the missing default
    * returns 2.
    */
   public int getAutoRefreshHours() {
      int hours = ((SharedPreferences) ((IteratorWrapper) storage).preferences).getInt("client.autoRefreshHours", 2);
      Integer allowed = hours;
      if (!CollectionHelpers.asList(new Integer[]{2, 6, 12, 24}).contains(hours)) {
         allowed = null;
      }
      if (allowed != null) {
         return allowed;
      }
      return 2;
   }

   /**
    * Returning -1 at boundary 0 also keeps charAt(offset - 1) from reading index -1.
    */
   @Override
   public int previousWordEnd(int offset) {
      do {
         offset = ((BoundaryIterator) state).preceding(offset);
         if (offset == -1 || offset == 0) {
            return -1;
         }
      } while (Character.isWhitespace(((CharSequence) storage).charAt(offset - 1)));
      return offset;
   }

   /** Тег текущей ноды в активной подписке. */
   public String getSelectedTag() {
      // getCurrentNode loads the catalog again, so both lookups read storage separately.
      Subscription active = findActiveSubscription(loadCatalog(false));
      if (active != null) {
         ProxyNode node = getCurrentNode();
         if (node != null) {
            return NodeKeys.qualifiedKey(active, node);
         }
      }

      return null;
   }

   /** Подписки в том виде, как они лежат в каталоге. */
   public List getSubscriptions() {
      return loadCatalog(false).subscriptions;
   }

   /**
    * Size of the list held in storage; paired with hasNext and next, which walk the iterator in
    * state.
    */
   @Override
   public int len() {
      return ((List) storage).size();
   }

   public RoutingPolicy getActiveRoutingPolicy() {
      // Returns null when no subscription resolves or the active one has no id; otherwise whatever
      // the map holds for that id, possibly null.
      Catalog catalog = loadCatalog(false);
      Subscription active = findActiveSubscription(catalog);
      if (active != null) {
         String id = active.id;
         if (id != null) {
            return (RoutingPolicy) catalog.routingBySubscription.get(id);
         }
      }
      return null;
   }

   /** Если в сохранённом JSON нет `userRouting.ruleOrder`, порядок правил берётся из пресета подписки. */
   public Catalog withUserRouting(Catalog catalog, String json) {
      // Runs only when the catalog has a default routing policy and an active subscription exists;
      // otherwise the decoded catalog is returned as is.
      RoutingPolicy policy = catalog.defaultRouting;
      if (policy != null) {
         Subscription active = findActiveSubscription(catalog);
         if (active != null) {
            // The raw JSON is parsed again because the decoded RoutingPolicy cannot show whether
            // ruleOrder was present in storage or filled in by a default.
            Object userRouting = JsonElements.asObject(((Json) state).parseToJsonElement(json)).get("userRouting");
            JsonObject userRoutingMap;
            if (userRouting instanceof JsonObject) {
               userRoutingMap = (JsonObject) userRouting;
            } else {
               userRoutingMap = null;
            }
            if (userRoutingMap == null || !userRoutingMap.containsKey("ruleOrder")) {
               RoutingPreset preset = RoutingPresets.fromId(active.meta.presetId);
               List ruleOrder;
               // Falls back to the default policy's own rule order when the preset id is unknown
               // or its policy has no ruleOrder.
               if (preset == null || (ruleOrder = preset.policy().ruleOrder) == null) {
                  ruleOrder = policy.ruleOrder;
               }
               policy = RoutingPolicy.copy(policy, null, null, null, null, null, null, null, ruleOrder, false, 3071);
            }
            // The new entry goes in first and the stored map is copied over it, so an entry
            // already stored for the active id wins and keeps first position. With stored {A: p1}
            // and active A the result is {A: p1}; with stored {B: p2} it becomes {A: policy, B:
            // p2}.
            Map activeEntry = Collections.singletonMap(active.id, policy);
            Map existing = catalog.routingBySubscription;
            AbstractMap merged = new LinkedHashMap<>(activeEntry);
            merged.putAll(existing);
            return Catalog.copy(catalog, null, null, null, null, merged, 15);
         }
      }
      return catalog;
   }

   @Override
   public String next() {
      return (String) ((Iterator) state).next();
   }

   /** При ошибке разбора пробует старый формат каталога. */
   public Catalog loadCatalog(boolean strict) {
      // Readers pass strict false and get an empty catalog when both formats fail; writers pass
      // true so a damaged stored catalog throws instead of being replaced by an empty one on the
      // next save.
      try {
         String json = ((IteratorWrapper) storage).getString("catalog.v1");
         if (json == null) {
            return new Catalog();
         }
         try {
            // An exception from withUserRouting here also sends the string to the legacy parser,
            // not only a decode failure.
            return withUserRouting((Catalog) ((Json) state).decodeFromString((KSerializer) Catalog.Companion.serializer(), json), json);
         } catch (Throwable e) {
            Object result;
            try {
               result = withUserRouting(parseLegacyCatalog(json), json);
            } catch (Throwable legacyError) {
               result = new CaughtFailure(legacyError);
            }
            Catalog catalog = (Catalog) (result instanceof CaughtFailure ? null : result);
            if (catalog == null) {
               if (strict) {
                  // Message is a fixed text; the stored string is left untouched because nothing
                  // is written on this path.
                  throw new StorageException("\u0421\u043e\u0445\u0440\u0430\u043d\u0451\u043d\u043d\u044b\u0435 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 \u043f\u043e\u0432\u0440\u0435\u0436\u0434\u0435\u043d\u044b. \u0418\u0441\u0445\u043e\u0434\u043d\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u044b \u0431\u0435\u0437 \u0438\u0437\u043c\u0435\u043d\u0435\u043d\u0438\u0439.");
               }
               catalog = new Catalog();
            }
            return catalog;
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable unchanged, including the StorageException above and
         // failures from reading preferences.
         throw sneakyThrow(thrown);
      }
   }

   /** Разбор по частям: подписки и ноды, которые не читаются, пропускаются. */
   public Catalog parseLegacyCatalog(String json) {
      // Each subscription is decoded on its own: nodes that fail to decode as ProxyNode are
      // dropped, and their raw JSON elements are kept for the rest. The subscription object is
      // rebuilt with only those nodes and decoded, and non-object entries or failing subscriptions
      // are skipped.
      Json format = (Json) this.state;
      JsonObject root = JsonElements.asObject(format.parseToJsonElement(json));
      JsonElement subscriptionsNode = (JsonElement) root.get("subscriptions");
      Iterable subscriptionItems;
      if (subscriptionsNode != null) {
         subscriptionItems = JsonElements.asArray(subscriptionsNode);
      } else {
         subscriptionItems = null;
      }
      // A missing "subscriptions" or "nodes" field is read as an empty list rather than an error.
      Iterable empty = EmptyItems.INSTANCE;
      Iterable items = subscriptionItems == null ? empty : subscriptionItems;
      ArrayList subscriptions = new ArrayList<>();
      for (JsonElement item : (Iterable<JsonElement>) items) {
         JsonObject itemMap;
         if (item instanceof JsonObject) {
            itemMap = (JsonObject) item;
         } else {
            itemMap = null;
         }
         Subscription subscription;
         if (itemMap == null) {
            subscription = null;
         } else {
            JsonElement nodesNode = (JsonElement) itemMap.get("nodes");
            Iterable nodes;
            if (nodesNode != null) {
               nodes = JsonElements.asArray(nodesNode);
            } else {
               nodes = null;
            }
            if (nodes == null) {
               nodes = empty;
            }
            ArrayList validNodes = new ArrayList<>();
            for (Object node : nodes) {
               Object decodedNode;
               try {
                  decodedNode = (ProxyNode) format.decodeFromJsonElement((KSerializer) ProxyNode.Companion.serializer(), (JsonElement) node);
               } catch (Throwable e) {
                  decodedNode = new CaughtFailure(e);
               }
               if (!(decodedNode instanceof CaughtFailure)) {
                  validNodes.add(node);
               }
            }
            Object decoded;
            try {
               JsonArray nodeList = new JsonArray(validNodes);
               Map fields;
               // An empty item gives an object containing only the filtered nodes; otherwise the
               // original fields are copied and "nodes" is overwritten in place.
               if (itemMap.isEmpty()) {
                  fields = Collections.singletonMap("nodes", nodeList);
               } else {
                  AbstractMap patchedFields = new LinkedHashMap<>(itemMap);
                  patchedFields.put("nodes", nodeList);
                  fields = patchedFields;
               }
               JsonObject patched = new JsonObject(fields);
               decoded = (Subscription) format.decodeFromJsonElement((KSerializer) Subscription.Companion.serializer(), patched);
            } catch (Throwable e) {
               decoded = new CaughtFailure(e);
            }
            if (decoded instanceof CaughtFailure) {
               decoded = null;
            }
            subscription = (Subscription) decoded;
         }
         if (subscription != null) {
            subscriptions.add(subscription);
         }
      }
      // The rest of the root, without "subscriptions", is decoded as a Catalog. A failure there
      // propagates to loadCatalog, and the recovered subscriptions are then put in with
      // Catalog.copy.
      LinkedHashMap rest = new LinkedHashMap<>(root);
      Map remaining = rest;
      remaining.remove("subscriptions");
      // Size 0 or 1 only swaps in a compact map with the same contents; larger maps are used as
      // copied.
      int size = remaining.size();
      if (size != 0) {
         if (size == 1) {
            Map.Entry entry = (Map.Entry) rest.entrySet().iterator().next();
            remaining = Collections.singletonMap(entry.getKey(), entry.getValue());
         }
      } else {
         remaining = EmptyEntries.INSTANCE;
      }
      JsonObject restMap = new JsonObject(remaining);
      return Catalog.copy((Catalog) format.decodeFromJsonElement((KSerializer) Catalog.Companion.serializer(), restMap), subscriptions, null, null, null, null, 62);
   }

   /**
    * Does nothing when the tag is already selected or when no node in any subscription has that
    * qualified key, so an unknown tag never reaches storage.
    */
   public void selectTag(String tag) {
      Catalog catalog = loadCatalog(true);
      if (!Equality.areEqual(catalog.selectedTag, tag)) {
         List subscriptions = catalog.subscriptions;
         if (subscriptions == null || !subscriptions.isEmpty()) {
            for (Subscription subscription : (List<Subscription>) subscriptions) {
               List nodes = subscription.nodes;
               if (nodes == null || !nodes.isEmpty()) {
                  Iterator iterator = nodes.iterator();
                  while (iterator.hasNext()) {
                     if (NodeKeys.qualifiedKey(subscription, (ProxyNode) iterator.next()).equals(tag)) {
                        saveCatalog(Catalog.copy(catalog, null, null, null, tag, null, 55));
                        return;
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Matches selectedTag against each node's qualified key and returns the first match in list
    * order, or null when no tag is stored or nothing matches.
    */
   public ProxyNode getSelectedNode() {
      Catalog catalog = loadCatalog(false);
      String tag = catalog.selectedTag;
      if (tag != null) {
         for (Subscription subscription : (List<Subscription>) catalog.subscriptions) {
            Iterator iterator = subscription.nodes.iterator();
            Object found;
            do {
               if (!iterator.hasNext()) {
                  found = null;
                  break;
               }
               found = iterator.next();
            } while (!NodeKeys.qualifiedKey(subscription, (ProxyNode) found).equals(tag));
            ProxyNode node = (ProxyNode) found;
            if (node != null) {
               return node;
            }
         }
      }
      return null;
   }

   /**
    * Unlike getSelectedNode, this looks only in the active subscription. It falls back to its
    * first node when the stored node key is absent or stale.
    */
   public ProxyNode getCurrentNode() {
      Catalog catalog = loadCatalog(false);
      Subscription active = findActiveSubscription(catalog);
      Object found = null;
      if (active == null) {
         return null;
      }
      List nodes = active.nodes;
      Iterator iterator = nodes.iterator();
      while (iterator.hasNext()) {
         Object candidate = iterator.next();
         if (NodeKeys.nodeKey((ProxyNode) candidate).equals(catalog.selectedNodeKey)) {
            found = candidate;
            break;
         }
      }
      ProxyNode node = (ProxyNode) found;
      if (node == null) {
         return (ProxyNode) ListHelpers.first(nodes);
      }
      return node;
   }

   /**
    * Only kind 8 prints the two inset values, lower from storage and upper from state; other kinds
    * use Object.toString.
    */
   @Override
   public String toString() {
      switch (kind) {
         case 8:
            return "Bounds{lower=" + (InsetValues) storage + " upper=" + (InsetValues) state + "}";
         default:
            return super.toString();
      }
   }

   /**
    * A null policy removes the active subscription's entry, which sends later loads back to the
    * default policy through withUserRouting. A non-null policy replaces or adds the entry. With
    * stored {A: p1, B: p2} and active A, null leaves {B: p2}.
    */
   public void setActiveRoutingPolicy(RoutingPolicy policy) {
      Catalog catalog = loadCatalog(true);
      Subscription active = findActiveSubscription(catalog);
      if (active == null) {
         return;
      }
      String id = active.id;
      Map existing = catalog.routingBySubscription;
      Map updated;
      if (policy == null) {
         LinkedHashMap copy = new LinkedHashMap<>(existing);
         updated = copy;
         updated.remove(id);
         int size = updated.size();
         if (size != 0) {
            if (size == 1) {
               Map.Entry entry = (Map.Entry) copy.entrySet().iterator().next();
               updated = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
         } else {
            updated = EmptyEntries.INSTANCE;
         }
      } else {
         if (existing.isEmpty()) {
            updated = Collections.singletonMap(id, policy);
         } else {
            LinkedHashMap copy = new LinkedHashMap<>(existing);
            copy.put(id, policy);
            updated = copy;
         }
      }
      saveCatalog(Catalog.copy(catalog, null, null, null, null, updated, 15));
   }

   /**
    * Finds the first subscription holding a node whose qualified key equals tag. It saves the tag
    * with that subscription's "id::" prefix removed, together with its id. With owner id x1 and
    * tag "x1::n" the saved key is "n". A null or unmatched tag is saved as given, with a null
    * subscription id.
    */
   public void selectNode(String tag) {
      Catalog catalog = loadCatalog(true);
      Subscription owner;
      if (tag != null) {
         Iterator iterator = catalog.subscriptions.iterator();
         search:
         while (true) {
            Object candidate;
            if (iterator.hasNext()) {
               candidate = iterator.next();
               Subscription subscription = (Subscription) candidate;
               List nodes = subscription.nodes;
               if (nodes != null && nodes.isEmpty()) {
                  continue;
               }
               Iterator nodeIterator = nodes.iterator();
               do {
                  if (!nodeIterator.hasNext()) {
                     continue search;
                  }
               } while (!NodeKeys.qualifiedKey(subscription, (ProxyNode) nodeIterator.next()).equals(tag));
            } else {
               candidate = null;
            }
            owner = (Subscription) candidate;
            break;
         }
      } else {
         owner = null;
      }
      saveCatalog(Catalog.copy(catalog, null, owner != null ? StringHelpers.removePrefix(tag, owner.id + "::") : tag, owner != null ? owner.id : null, null, null, 57));
   }

   /**
    * Checks.fail is called while the instance is still Uninitialized. Otherwise a new request is
    * launched only when the node is attached, has no active job and has a host ancestor. Storing
    * the job on the node keeps repeated calls from starting a second request while one runs.
    */
   public void requestToolbar() {
      if ((InitState) state == InitState.Uninitialized) {
         Checks.fail("ToolbarRequester is not initialized.");
      }
      ToolbarNode node = (ToolbarNode) this.storage;
      if (node != null && node.attached) {
         Job job = node.requestJob;
         if (job == null || !job.isActive()) {
            ToolbarHost host = (ToolbarHost) SharedHelpers.findAncestor(node, ToolbarKeys.HOST_KEY);
            if (host != null) {
               CoroutineScope scope = node.coroutineScope();
               SuspendBlock block = new SuspendBlock(node, host, null, (byte) 4);
               // UNDISPATCHED starts the block in the caller's thread until its first suspension.
               node.requestJob = Launcher.launch(scope, null, StartMode.UNDISPATCHED, block, 1);
            }
         }
      }
   }

   /**
    * Matches by source, not by id. A known source keeps its id and is replaced in place, so list
    * order is preserved; a new source gets a fresh id from 9 random bytes and is appended at the
    * end.
    */
   public void saveSubscription(String source, FetchedSubscription fetched, long timestamp) {
      Catalog catalog = loadCatalog(true);
      List subscriptions = catalog.subscriptions;
      Iterator iterator = subscriptions.iterator();
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (!Equality.areEqual(((Subscription) found).source, source));
      Subscription existing = (Subscription) found;
      String id;
      if (existing == null || (id = existing.id) == null) {
         PlatformRandom random = RandomSource.DEFAULT;
         byte[] bytes = new byte[9];
         random.javaRandom().nextBytes(bytes);
         id = StringHelpers.trimEnd(ByteEncoding.encode(ByteEncoding.variant, bytes), '=');
      }
      List nodes = fetched.nodes;
      SubscriptionMeta meta = fetched.meta;
      Subscription updated = new Subscription(id, source, nodes, meta, timestamp);
      ArrayList newSubscriptions;
      if (existing == null) {
         newSubscriptions = ListHelpers.plus(subscriptions, updated);
      } else {
         int capacity = CollectionHelpers.sizeOrDefault(subscriptions, 10);
         newSubscriptions = new ArrayList<>(capacity);
         // Every item sharing the updated id is replaced, not only the first.
         for (Subscription item : (List<Subscription>) subscriptions) {
            if (Equality.areEqual(item.id, updated.id)) {
               item = updated;
            }
            newSubscriptions.add(item);
         }
      }
      saveCatalog(Catalog.copy(catalog, newSubscriptions, null, null, null, null, 62));
   }

   /**
    * Any Exception from encoding or writing becomes a StorageException with a fixed message; the
    * outer catch rethrows it unchanged.
    */
   public void saveCatalog(Catalog catalog) {
      try {
         try {
            ((IteratorWrapper) storage).putString("catalog.v1", ((Json) state).encodeToString((KSerializer) Catalog.Companion.serializer(), catalog));
            return;
         } catch (Exception e) {
            throw new StorageException("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0443 \u043d\u0430 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0435");
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds the catalog role, kind 3. prefs and json point to the same wrapper and Json format as
    * storage and state.
    */
   public CatalogStore(IteratorWrapper storage) {
      kind = 3;
      this.storage = storage;
      state = SharedHelpers.buildJson(new ConfigBlock((byte) 14));
      prefs = storage;
      json = state;
   }

   /**
    * Stores the given objects without checking them against kind; each role's methods cast them
    * when called.
    */
   public CatalogStore(Object storage, Object state, byte kind) {
      this.kind = kind;
      this.storage = storage;
      this.state = state;
   }

   /**
    * Converts both platform bounds into InsetValues when constructed, keeping lower in storage and
    * upper in state for toString.
    */
   public CatalogStore(WindowInsetsAnimation.Bounds bounds) {
      kind = 8;
      storage = InsetValues.fromPlatform(bounds.getLowerBound());
      state = InsetValues.fromPlatform(bounds.getUpperBound());
   }

   // The names other files call for the members above (one implementation each; these forward).

   /** The preferences wrapper and the JSON format of the catalog role (kind 3), as MainActivity and the view model read them. */
   public Object prefs;
   /**
    * Same object as state in the catalog role; null for other kinds.
    */
   public Object json;

   /**
    * generateId and generateHwid both return a fresh 32-byte key from generateKey.
    */
   public static String generateId() {
      return generateKey();
   }

   public static String generateHwid() {
      return generateKey();
   }

   public List<Subscription> subscriptions() {
      return (List<Subscription>) getSubscriptions();
   }

   /**
    * autoUpdateHours and loadIndex both return the validated refresh interval from
    * getAutoRefreshHours.
    */
   public int autoUpdateHours() {
      return getAutoRefreshHours();
   }

   public int loadIndex() {
      return getAutoRefreshHours();
   }

   public void saveFetched(String source, FetchedSubscription fetched, long timestamp) {
      saveSubscription(source, fetched, timestamp);
   }

   public String selectedKey() {
      return getSelectedTag();
   }

   /**
    * selectedNode resolves through the active subscription and node key, while savedNode and
    * getSelectedServer look up the stored selectedTag; the two can differ.
    */
   public ProxyNode selectedNode() {
      return getCurrentNode();
   }

   public ProxyNode savedNode() {
      return getSelectedNode();
   }

   public ProxyNode getSelectedServer() {
      return getSelectedNode();
   }

   public RoutingPolicy userRouting() {
      return getActiveRoutingPolicy();
   }

   public AppRules loadAppSelection() {
      return loadAppRules();
   }

   /**
    * isConfigured reports the boot-start preference and isAutoConnect the launch-start preference,
    * with their failure-to-false rule.
    */
   public boolean isConfigured() {
      return isStartupOnBoot();
   }

   public boolean isAutoConnect() {
      return isStartupOnLaunch();
   }

   /**
    * Shares loadCatalog's rules: an empty catalog on corruption unless strict is true.
    */
   public Catalog loadCatalogResult(boolean strict) {
      return loadCatalog(strict);
   }

   public void setSelectedName(String name) {
      selectTag(name);
   }

   /** Пробрасывает проверяемые исключения без объявления в сигнатуре. */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T is erased, so the original throwable is thrown as is. The
      // RuntimeException return type exists only so callers can write throw sneakyThrow(...), and
      // the method never returns normally.
      throw (T) thrown;
   }
}
