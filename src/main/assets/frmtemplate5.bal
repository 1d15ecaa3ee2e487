{
 "width": 320,
 "height": 480,
 "views": [
  {
   "name": "imgitem",
   "type": "ImageView",
   "event": "imgitem",
   "left": 0,
   "top": 0,
   "width": 271,
   "height": 48
  },
  {
   "name": "imgu",
   "type": "ImageView",
   "event": "imgu",
   "left": 239,
   "top": 6,
   "width": 33,
   "height": 35,
   "image": "group1.jpg"
  },
  {
   "name": "lblonvan",
   "type": "Label",
   "event": "",
   "left": 131,
   "top": 13,
   "width": 105,
   "height": 22,
   "textSize": 13,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "lbltozih",
   "type": "Label",
   "event": "",
   "left": 37,
   "top": 13,
   "width": 93,
   "height": 22,
   "textSize": 10,
   "textColor": "#FF000000",
   "gravity": 21
  },
  {
   "name": "lblnew",
   "type": "Label",
   "event": "",
   "left": 4,
   "top": 13,
   "width": 37,
   "height": 22,
   "textSize": 8,
   "textColor": "#FFC62828",
   "gravity": 17
  }
 ]
}
