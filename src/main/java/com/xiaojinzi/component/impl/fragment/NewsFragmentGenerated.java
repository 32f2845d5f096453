/*
 * Registers, for the module whose host is "news", one fragment factory per string key in the
 * static FragmentManager registry, and removes those same keys again on teardown. onCreate runs
 * the superclass step and then forty register calls; each anonymous Function1 builds a new
 * fragment on demand and attaches the caller's argument Bundle, or an empty Bundle when the caller
 * passes null. onDestroy runs the superclass step and then unregisters every key, and
 * getFragmentNameSet reports the same keys as a new HashSet. The three key lists must stay
 * identical, so a screen added, removed or renamed in one method needs the same literal in the
 * other two.
 */
package com.xiaojinzi.component.impl.fragment;

import android.app.Application;
import android.os.Bundle;

import com.teltavia.newscomponent.fragment.ActFragment;
import com.teltavia.newscomponent.fragment.ActWithCategoryFragment;
import com.teltavia.newscomponent.fragment.AllMediaFragment;
import com.teltavia.newscomponent.fragment.ConvenienceFragment;
import com.teltavia.newscomponent.fragment.ConvenienceSearchListFragment;
import com.teltavia.newscomponent.fragment.ConvenientlyTakeFragment;
import com.teltavia.newscomponent.fragment.ConvenientlyTakeWXParentFragment;
import com.teltavia.newscomponent.fragment.GridNxNFragment;
import com.teltavia.newscomponent.fragment.HotlineFragment;
import com.teltavia.newscomponent.fragment.HotlinePSFragment;
import com.teltavia.newscomponent.fragment.HotlineV2Fragment;
import com.teltavia.newscomponent.fragment.KaiZhouNumFragment;
import com.teltavia.newscomponent.fragment.LinkageListFragment;
import com.teltavia.newscomponent.fragment.LiveNewsWithStatusTabFragment;
import com.teltavia.newscomponent.fragment.MJFragment;
import com.teltavia.newscomponent.fragment.MediaMatrixFragment;
import com.teltavia.newscomponent.fragment.NEWS_NORMAL_TOP_PLFFragment;
import com.teltavia.newscomponent.fragment.NewDistrictFragment;
import com.teltavia.newscomponent.fragment.NewsFMListFragment;
import com.teltavia.newscomponent.fragment.NewsLabelListFragment;
import com.teltavia.newscomponent.fragment.NewsListFragment;
import com.teltavia.newscomponent.fragment.NewsListWithLocalColumnsFragment;
import com.teltavia.newscomponent.fragment.NewsMixFragment;
import com.teltavia.newscomponent.fragment.NewsTVFragment;
import com.teltavia.newscomponent.fragment.O2OShopFragment;
import com.teltavia.newscomponent.fragment.O2OShopPublishFragment;
import com.teltavia.newscomponent.fragment.OrangeVideoFragment;
import com.teltavia.newscomponent.fragment.RadioTvChannelGridFragment;
import com.teltavia.newscomponent.fragment.ReplaceColumnIdListFragment;
import com.teltavia.newscomponent.fragment.StandardNewsListFragment;
import com.teltavia.newscomponent.fragment.TourismFragment;
import com.teltavia.newscomponent.fragment.TvWithNewsFragment;
import com.teltavia.newscomponent.fragment.VideoNewsFragment;
import com.teltavia.newscomponent.fragment.WzNewsFragment;
import com.teltavia.newscomponent.fragment.hlcore.BottomViewHLCoreNewsListFragment;
import com.teltavia.newscomponent.fragment.hlcore.HLCoreNewsGridListFragment;
import com.teltavia.newscomponent.fragment.hlcore.HLCoreNewsGridListFragment1;
import com.teltavia.newscomponent.fragment.hlcore.HLCoreNewsListFragment;
import com.teltavia.newscomponent.historian.HistorianFragment;
import com.teltavia.newscomponent.search.NewsSearchListFragment;
import com.xiaojinzi.component.support.Function1;

import java.util.HashSet;

/**
 * Holds no fields of its own: every piece of shared state lives in the static FragmentManager
 * registry it writes to, so two live instances of this class would register and unregister the
 * very same keys. The four overrides fill the module hooks of ModuleFragmentImpl for the "news"
 * host.
 */
public final class NewsFragmentGenerated extends ModuleFragmentImpl {

    
        /**
         * Module start hook. The superclass step runs before any factory is registered; once this
         * method returns, each of the forty keys below maps to a factory. Nothing is instantiated
         * here: a fragment is built only when apply is invoked on its factory, so registration
         * costs one object per key and a single key can yield any number of independent fragments.
         */
        @Override
        public void onCreate(final Application application) {
            super.onCreate(application);
        
            // First entry; here the key equals the simple class name. Pattern shared by every
            // block below: the string is the lookup name and the anonymous Function1 is the
            // factory stored for it. Example: apply(null) on this factory creates an empty Bundle,
            // builds a fresh ActFragment, attaches that Bundle and returns the fragment, so the
            // fragment later reads an empty, non-null arguments Bundle.
            FragmentManager.register("ActFragment", new Function1<Bundle, ActFragment>() {
                
                @Override
                public ActFragment apply(Bundle argumentBundle) {
                    // Reassigning the parameter only rebinds the local variable; a caller that
                    // passed null still holds null afterwards. The substitution means setArguments
                    // below never receives null, so getArguments inside the fragment returns a
                    // Bundle rather than null on this path.
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    // A new instance on every call; the factory keeps no cache, so two calls with
                    // the same key return two distinct fragment objects.
                    ActFragment targetFragment = new ActFragment();
                    // Arguments are attached before the fragment is returned, so before any caller
                    // can add it to a platform fragment manager; Android raises
                    // IllegalStateException when arguments are set on a fragment that is already
                    // added and has saved its state, and setting them at creation keeps clear of
                    // that case.
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Key equals the class name, as with the entry above; the string is matched as
            // written, including case, so lookups must use "ActWithCategoryFragment" exactly.
            FragmentManager.register("ActWithCategoryFragment", new Function1<Bundle, ActWithCategoryFragment>() {
                
                @Override
                public ActWithCategoryFragment apply(Bundle argumentBundle) {
                    // Same null-to-empty substitution as every factory here: the caller may omit
                    // arguments entirely and still get a fragment whose arguments are set.
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    ActWithCategoryFragment targetFragment = new ActWithCategoryFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Plain class-name key; the factory body differs from its neighbours only in the
            // concrete type it constructs.
            FragmentManager.register("AllMediaFragment", new Function1<Bundle, AllMediaFragment>() {
                
                @Override
                public AllMediaFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    AllMediaFragment targetFragment = new AllMediaFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Plain class-name key mapping to ConvenienceFragment; compare the next entry, which
            // belongs to the same feature area but uses a path-style key.
            FragmentManager.register("ConvenienceFragment", new Function1<Bundle, ConvenienceFragment>() {
                
                @Override
                public ConvenienceFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    ConvenienceFragment targetFragment = new ConvenienceFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Key and class differ: "news/convenience.search.result" produces a
            // ConvenienceSearchListFragment, and the class name itself is not a key anywhere in
            // this file, so callers must look it up by this path string, dots included.
            FragmentManager.register("news/convenience.search.result", new Function1<Bundle, ConvenienceSearchListFragment>() {
                
                @Override
                public ConvenienceSearchListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    ConvenienceSearchListFragment targetFragment = new ConvenienceSearchListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Key "newsConvenientlyTakeFragment" has the host word glued on without a slash,
            // unlike the "news/..." keys; it maps to ConvenientlyTakeFragment and must be
            // requested in exactly this form.
            FragmentManager.register("newsConvenientlyTakeFragment", new Function1<Bundle, ConvenientlyTakeFragment>() {
                
                @Override
                public ConvenientlyTakeFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    ConvenientlyTakeFragment targetFragment = new ConvenientlyTakeFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Path-style key whose part after "news/" keeps the class name's mixed case; HashSet
            // and String matching are case-sensitive, so a lower-case spelling is a different key.
            FragmentManager.register("news/ConvenientlyTakeWXParentFragment", new Function1<Bundle, ConvenientlyTakeWXParentFragment>() {
                
                @Override
                public ConvenientlyTakeWXParentFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    ConvenientlyTakeWXParentFragment targetFragment = new ConvenientlyTakeWXParentFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Key and class differ: "NEWS_CHILD_PARENT_PLF" produces a GridNxNFragment. Renaming
            // the class would not change this key, and renaming the key would require the same
            // edit in onDestroy and getFragmentNameSet.
            FragmentManager.register("NEWS_CHILD_PARENT_PLF", new Function1<Bundle, GridNxNFragment>() {
                
                @Override
                public GridNxNFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    GridNxNFragment targetFragment = new GridNxNFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // All-lower-case key with no separators mapping to BottomViewHLCoreNewsListFragment
            // from the hlcore subpackage; the word order of key and class name differ, so neither
            // can be derived from the other.
            FragmentManager.register("hlcorebottomlinkviewnewslistfragment", new Function1<Bundle, BottomViewHLCoreNewsListFragment>() {
                
                @Override
                public BottomViewHLCoreNewsListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    BottomViewHLCoreNewsListFragment targetFragment = new BottomViewHLCoreNewsListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // First of two grid entries from the hlcore subpackage; this key and the next differ
            // only by a trailing "1" and map to two separate classes.
            FragmentManager.register("hlcore/newsgridlistfragment", new Function1<Bundle, HLCoreNewsGridListFragment>() {
                
                @Override
                public HLCoreNewsGridListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    HLCoreNewsGridListFragment targetFragment = new HLCoreNewsGridListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Trailing "1" makes this a distinct key; it builds HLCoreNewsGridListFragment1, not
            // the fragment registered just above.
            FragmentManager.register("hlcore/newsgridlistfragment1", new Function1<Bundle, HLCoreNewsGridListFragment1>() {
                
                @Override
                public HLCoreNewsGridListFragment1 apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    HLCoreNewsGridListFragment1 targetFragment = new HLCoreNewsGridListFragment1();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Note the near twin "news/newslistfragment" further down: the prefixes "hlcore/" and
            // "news/" separate two keys that build different list fragments, so the prefix must be
            // kept when requesting either one.
            FragmentManager.register("hlcore/newslistfragment", new Function1<Bundle, HLCoreNewsListFragment>() {
                
                @Override
                public HLCoreNewsListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    HLCoreNewsListFragment targetFragment = new HLCoreNewsListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // First of three hotline entries; each keys on its own class name, so HotlineFragment,
            // HotlinePSFragment and HotlineV2Fragment are requested independently.
            FragmentManager.register("HotlineFragment", new Function1<Bundle, HotlineFragment>() {
                
                @Override
                public HotlineFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    HotlineFragment targetFragment = new HotlineFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Second hotline entry; same null handling and fresh-instance behaviour as the first.
            FragmentManager.register("HotlinePSFragment", new Function1<Bundle, HotlinePSFragment>() {
                
                @Override
                public HotlinePSFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    HotlinePSFragment targetFragment = new HotlinePSFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Third hotline entry, keyed by the V2 class name.
            FragmentManager.register("HotlineV2Fragment", new Function1<Bundle, HotlineV2Fragment>() {
                
                @Override
                public HotlineV2Fragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    HotlineV2Fragment targetFragment = new HotlineV2Fragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Plain class-name key; the factory builds KaiZhouNumFragment with the given or an
            // empty Bundle.
            FragmentManager.register("KaiZhouNumFragment", new Function1<Bundle, KaiZhouNumFragment>() {
                
                @Override
                public KaiZhouNumFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    KaiZhouNumFragment targetFragment = new KaiZhouNumFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Plain class-name key for LinkageListFragment.
            FragmentManager.register("LinkageListFragment", new Function1<Bundle, LinkageListFragment>() {
                
                @Override
                public LinkageListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    LinkageListFragment targetFragment = new LinkageListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Snake-case key "live_news_fragment_with_status" producing
            // LiveNewsWithStatusTabFragment; the class name is not a registered key.
            FragmentManager.register("live_news_fragment_with_status", new Function1<Bundle, LiveNewsWithStatusTabFragment>() {
                
                @Override
                public LiveNewsWithStatusTabFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    LiveNewsWithStatusTabFragment targetFragment = new LiveNewsWithStatusTabFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Key "media_matrix_fragment_path" maps to MediaMatrixFragment; the trailing "_path"
            // is part of the literal and must be included in lookups and in the other two lists.
            FragmentManager.register("media_matrix_fragment_path", new Function1<Bundle, MediaMatrixFragment>() {
                
                @Override
                public MediaMatrixFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    MediaMatrixFragment targetFragment = new MediaMatrixFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Plain class-name key for MJFragment.
            FragmentManager.register("MJFragment", new Function1<Bundle, MJFragment>() {
                
                @Override
                public MJFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    MJFragment targetFragment = new MJFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Key and class differ: "FRAGMENT_CQ_UNION" produces a NewDistrictFragment; the
            // constant-style key carries no trace of the class name.
            FragmentManager.register("FRAGMENT_CQ_UNION", new Function1<Bundle, NewDistrictFragment>() {
                
                @Override
                public NewDistrictFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    NewDistrictFragment targetFragment = new NewDistrictFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Path-style key "news/fmlistfragment" for NewsFMListFragment; the key is lower case
            // although the class name is not.
            FragmentManager.register("news/fmlistfragment", new Function1<Bundle, NewsFMListFragment>() {
                
                @Override
                public NewsFMListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    NewsFMListFragment targetFragment = new NewsFMListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Key "news/labelnewsfragment" maps to NewsLabelListFragment; the words in key and
            // class name are ordered differently.
            FragmentManager.register("news/labelnewsfragment", new Function1<Bundle, NewsLabelListFragment>() {
                
                @Override
                public NewsLabelListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    NewsLabelListFragment targetFragment = new NewsLabelListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Key "news/newslistfragment" maps to NewsListFragment, distinct from
            // "hlcore/newslistfragment" registered earlier.
            FragmentManager.register("news/newslistfragment", new Function1<Bundle, NewsListFragment>() {
                
                @Override
                public NewsListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    NewsListFragment targetFragment = new NewsListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Constant-style key for NewsListWithLocalColumnsFragment; the key says "COLUMN_DATA"
            // where the class says "Columns", so copy the literal rather than rebuilding it from
            // the class name.
            FragmentManager.register("NEWS_LIST_WITH_LOCAL_COLUMN_DATA_FRAGMENT", new Function1<Bundle, NewsListWithLocalColumnsFragment>() {
                
                @Override
                public NewsListWithLocalColumnsFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    NewsListWithLocalColumnsFragment targetFragment = new NewsListWithLocalColumnsFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Path-style key "news/newsmixfragment" for NewsMixFragment.
            FragmentManager.register("news/newsmixfragment", new Function1<Bundle, NewsMixFragment>() {
                
                @Override
                public NewsMixFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    NewsMixFragment targetFragment = new NewsMixFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Constant-style key "FRAGMENT_NEWS_TV" for NewsTVFragment.
            FragmentManager.register("FRAGMENT_NEWS_TV", new Function1<Bundle, NewsTVFragment>() {
                
                @Override
                public NewsTVFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    NewsTVFragment targetFragment = new NewsTVFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Key and class differ: "news/news_list_fragment_with_banner" produces
            // NEWS_NORMAL_TOP_PLFFragment, a class whose own name would not suggest this key.
            FragmentManager.register("news/news_list_fragment_with_banner", new Function1<Bundle, NEWS_NORMAL_TOP_PLFFragment>() {
                
                @Override
                public NEWS_NORMAL_TOP_PLFFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    NEWS_NORMAL_TOP_PLFFragment targetFragment = new NEWS_NORMAL_TOP_PLFFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // First of a pair of shop entries; "FRAGMENT_SHOP_O2O" and "FRAGMENT_SHOP_O2O_PUBLISH"
            // share a prefix but are separate keys for separate classes.
            FragmentManager.register("FRAGMENT_SHOP_O2O", new Function1<Bundle, O2OShopFragment>() {
                
                @Override
                public O2OShopFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    O2OShopFragment targetFragment = new O2OShopFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Publish variant of the shop pair, building O2OShopPublishFragment.
            FragmentManager.register("FRAGMENT_SHOP_O2O_PUBLISH", new Function1<Bundle, O2OShopPublishFragment>() {
                
                @Override
                public O2OShopPublishFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    O2OShopPublishFragment targetFragment = new O2OShopPublishFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Path-style key "news/orangevideofragment" for OrangeVideoFragment.
            FragmentManager.register("news/orangevideofragment", new Function1<Bundle, OrangeVideoFragment>() {
                
                @Override
                public OrangeVideoFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    OrangeVideoFragment targetFragment = new OrangeVideoFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Key and class differ: "news/channelfragment" produces RadioTvChannelGridFragment.
            FragmentManager.register("news/channelfragment", new Function1<Bundle, RadioTvChannelGridFragment>() {
                
                @Override
                public RadioTvChannelGridFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    RadioTvChannelGridFragment targetFragment = new RadioTvChannelGridFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Constant-style key "FRAGMENT_REPLACE_COLUMNID" for ReplaceColumnIdListFragment.
            FragmentManager.register("FRAGMENT_REPLACE_COLUMNID", new Function1<Bundle, ReplaceColumnIdListFragment>() {
                
                @Override
                public ReplaceColumnIdListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    ReplaceColumnIdListFragment targetFragment = new ReplaceColumnIdListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Plain class-name key for StandardNewsListFragment.
            FragmentManager.register("StandardNewsListFragment", new Function1<Bundle, StandardNewsListFragment>() {
                
                @Override
                public StandardNewsListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    StandardNewsListFragment targetFragment = new StandardNewsListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Constant-style key "FRAGMENT_TOURISM" for TourismFragment.
            FragmentManager.register("FRAGMENT_TOURISM", new Function1<Bundle, TourismFragment>() {
                
                @Override
                public TourismFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    TourismFragment targetFragment = new TourismFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Plain class-name key for TvWithNewsFragment; compare the NewsTVFragment entry, which
            // uses a constant-style key instead.
            FragmentManager.register("TvWithNewsFragment", new Function1<Bundle, TvWithNewsFragment>() {
                
                @Override
                public TvWithNewsFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    TvWithNewsFragment targetFragment = new TvWithNewsFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Path-style key that keeps the class name's case after "news/", like the
            // ConvenientlyTakeWXParentFragment entry.
            FragmentManager.register("news/VideoNewsFragment", new Function1<Bundle, VideoNewsFragment>() {
                
                @Override
                public VideoNewsFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    VideoNewsFragment targetFragment = new VideoNewsFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Path-style key "news/WzNewsFragment" for WzNewsFragment, same casing rule as the
            // entry above.
            FragmentManager.register("news/WzNewsFragment", new Function1<Bundle, WzNewsFragment>() {
                
                @Override
                public WzNewsFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    WzNewsFragment targetFragment = new WzNewsFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Plain class-name key for HistorianFragment, which comes from the historian
            // subpackage rather than the fragment package.
            FragmentManager.register("HistorianFragment", new Function1<Bundle, HistorianFragment>() {
                
                @Override
                public HistorianFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    HistorianFragment targetFragment = new HistorianFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
            // Last registration: "news/newssearchlistfragment" maps to NewsSearchListFragment from
            // the search subpackage. Its key is also the last one unregistered in onDestroy and
            // the last one added in getFragmentNameSet.
            FragmentManager.register("news/newssearchlistfragment", new Function1<Bundle, NewsSearchListFragment>() {
                
                @Override
                public NewsSearchListFragment apply(Bundle argumentBundle) {
                    if (argumentBundle == null) {
                        argumentBundle = new Bundle();
                    }
                    NewsSearchListFragment targetFragment = new NewsSearchListFragment();
                    targetFragment.setArguments(argumentBundle);
                    return targetFragment;
                }
            
            });
        
        }
        
        /**
         * Module teardown hook. The superclass step runs first, so all forty factories are still
         * registered while it executes; the unregister calls follow in the same order as the
         * register calls in onCreate.
         */
        @Override
        public void onDestroy() {
            super.onDestroy();
        
            // unregister receives only the key, so each literal here must match its onCreate
            // counterpart character for character for the intended entry to be targeted.
            FragmentManager.unregister("ActFragment");
        
            FragmentManager.unregister("ActWithCategoryFragment");
        
            FragmentManager.unregister("AllMediaFragment");
        
            FragmentManager.unregister("ConvenienceFragment");
        
            // Path-style keys are removed by their full string, prefix included, just as they were
            // registered.
            FragmentManager.unregister("news/convenience.search.result");
        
            FragmentManager.unregister("newsConvenientlyTakeFragment");
        
            FragmentManager.unregister("news/ConvenientlyTakeWXParentFragment");
        
            // Keys whose text differs from the class name, like this one, are removed by the key
            // alone; the fragment class is not referenced here.
            FragmentManager.unregister("NEWS_CHILD_PARENT_PLF");
        
            FragmentManager.unregister("hlcorebottomlinkviewnewslistfragment");
        
            FragmentManager.unregister("hlcore/newsgridlistfragment");
        
            FragmentManager.unregister("hlcore/newsgridlistfragment1");
        
            FragmentManager.unregister("hlcore/newslistfragment");
        
            FragmentManager.unregister("HotlineFragment");
        
            FragmentManager.unregister("HotlinePSFragment");
        
            FragmentManager.unregister("HotlineV2Fragment");
        
            // Every key between the first and the last is unregistered in turn with no early exit,
            // so the whole list is processed on every call.
            FragmentManager.unregister("KaiZhouNumFragment");
        
            FragmentManager.unregister("LinkageListFragment");
        
            FragmentManager.unregister("live_news_fragment_with_status");
        
            FragmentManager.unregister("media_matrix_fragment_path");
        
            FragmentManager.unregister("MJFragment");
        
            // Constant-style key removed with the same literal used in onCreate.
            FragmentManager.unregister("FRAGMENT_CQ_UNION");
        
            FragmentManager.unregister("news/fmlistfragment");
        
            FragmentManager.unregister("news/labelnewsfragment");
        
            FragmentManager.unregister("news/newslistfragment");
        
            FragmentManager.unregister("NEWS_LIST_WITH_LOCAL_COLUMN_DATA_FRAGMENT");
        
            FragmentManager.unregister("news/newsmixfragment");
        
            FragmentManager.unregister("FRAGMENT_NEWS_TV");
        
            // The key for NEWS_NORMAL_TOP_PLFFragment; it must be spelled as in onCreate, not as
            // the class name.
            FragmentManager.unregister("news/news_list_fragment_with_banner");
        
            FragmentManager.unregister("FRAGMENT_SHOP_O2O");
        
            FragmentManager.unregister("FRAGMENT_SHOP_O2O_PUBLISH");
        
            FragmentManager.unregister("news/orangevideofragment");
        
            FragmentManager.unregister("news/channelfragment");
        
            FragmentManager.unregister("FRAGMENT_REPLACE_COLUMNID");
        
            FragmentManager.unregister("StandardNewsListFragment");
        
            // Same teardown rule for the tourism key: literal copied from onCreate.
            FragmentManager.unregister("FRAGMENT_TOURISM");
        
            FragmentManager.unregister("TvWithNewsFragment");
        
            FragmentManager.unregister("news/VideoNewsFragment");
        
            FragmentManager.unregister("news/WzNewsFragment");
        
            FragmentManager.unregister("HistorianFragment");
        
            // Final key; after this call every key registered in onCreate has been passed to
            // unregister once.
            FragmentManager.unregister("news/newssearchlistfragment");
        
        }
        
        /**
         * The host string is a single constant. It appears as the prefix of several keys, for
         * example "news/newslistfragment", but it is not prepended to keys anywhere in this class:
         * keys without it, such as "ActFragment", are registered exactly as written, and prefixed
         * keys spell the prefix out.
         */
        @Override
        public String getHost() {
            return "news";
        }
        
        /**
         * Builds a new HashSet on every call, so a caller that modifies the returned set does not
         * affect later calls. The forty literals are distinct, so size() returns 40; a repeated
         * literal would be collapsed by the set and lower that count, and iteration order follows
         * hashing, not the order of the add calls.
         */
        @Override
        public HashSet<String> getFragmentNameSet() {
            // Local set created with the default capacity; it grows as the forty entries are
            // added.
            HashSet<String> mSet = new HashSet<>();
        
            // Entries are added in the same order as the register calls, which makes it easy to
            // compare the three lists by eye, though the set itself keeps no order.
            mSet.add("ActFragment");
        
            mSet.add("ActWithCategoryFragment");
        
            mSet.add("AllMediaFragment");
        
            mSet.add("ConvenienceFragment");
        
            // Path-style keys are reported in full, with the "news/" prefix included.
            mSet.add("news/convenience.search.result");
        
            mSet.add("newsConvenientlyTakeFragment");
        
            mSet.add("news/ConvenientlyTakeWXParentFragment");
        
            // The set holds keys, not class names: this entry is the key under which
            // GridNxNFragment is registered.
            mSet.add("NEWS_CHILD_PARENT_PLF");
        
            mSet.add("hlcorebottomlinkviewnewslistfragment");
        
            mSet.add("hlcore/newsgridlistfragment");
        
            mSet.add("hlcore/newsgridlistfragment1");
        
            mSet.add("hlcore/newslistfragment");
        
            mSet.add("HotlineFragment");
        
            mSet.add("HotlinePSFragment");
        
            mSet.add("HotlineV2Fragment");
        
            mSet.add("KaiZhouNumFragment");
        
            mSet.add("LinkageListFragment");
        
            mSet.add("live_news_fragment_with_status");
        
            mSet.add("media_matrix_fragment_path");
        
            mSet.add("MJFragment");
        
            // Like the other constant-style entries, this key is reported exactly as registered.
            mSet.add("FRAGMENT_CQ_UNION");
        
            mSet.add("news/fmlistfragment");
        
            mSet.add("news/labelnewsfragment");
        
            mSet.add("news/newslistfragment");
        
            mSet.add("NEWS_LIST_WITH_LOCAL_COLUMN_DATA_FRAGMENT");
        
            mSet.add("news/newsmixfragment");
        
            mSet.add("FRAGMENT_NEWS_TV");
        
            // Reported key for NEWS_NORMAL_TOP_PLFFragment, matching the registration literal.
            mSet.add("news/news_list_fragment_with_banner");
        
            mSet.add("FRAGMENT_SHOP_O2O");
        
            mSet.add("FRAGMENT_SHOP_O2O_PUBLISH");
        
            mSet.add("news/orangevideofragment");
        
            mSet.add("news/channelfragment");
        
            mSet.add("FRAGMENT_REPLACE_COLUMNID");
        
            mSet.add("StandardNewsListFragment");
        
            mSet.add("FRAGMENT_TOURISM");
        
            mSet.add("TvWithNewsFragment");
        
            mSet.add("news/VideoNewsFragment");
        
            mSet.add("news/WzNewsFragment");
        
            mSet.add("HistorianFragment");
        
            // Last entry, matching the last register and unregister calls.
            mSet.add("news/newssearchlistfragment");
        
            // The caller receives the set itself, with no wrapper; it stays mutable.
            return mSet;
        }
        
    
}
